/*
 * Checks the launch file model through its public API: parsing, editing sections and values,
 * writing text and bytes, encodings, and password scrambling with its trace. It also covers the
 * RAD file written after a launch file. Each test builds its own files, and only the trace test
 * touches JVM-wide state, which it restores before returning.
 */
package com.pelvaro.wing;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * Launch files: ICAFile parsing, editing and writing, password scrambling, and RADFile.
 */
class LaunchFileTest
{
    /**
     * The sections are out of output order, and the text holds NFuse placeholders, a comment line
     * and a section named by a placeholder, so one template exercises reordering, dropping and
     * renaming.
     */
    private static final String TEMPLATE =
        "[Zeta]\nZ=1\n"
        + "[WFClient]\nVersion=2\n[NFuse_Ticket]=x\nClientName=[NFuse_ClientName]\n"
        + "[ApplicationServers]\n[NFuse_AppName]=\n"
        + "; a comment\n"
        + "[[NFuse_AppName]]\nAddress=[NFuse_IPV4Address]\nTWIMode=On\n"
        + "[Alpha]\nA=1\n";

    private static ICAFile template() throws Exception
    {
        // true selects template handling, in contrast with the false passed in the non-template
        // test.
        return ICAFile.fromReader(new StringReader(TEMPLATE), true);
    }

    @Test
    void templateTakesAnApplicationNameAndWritesOut() throws Exception
    {
        ICAFile ica = template();
        ica.setAppName("Notepad");
        // The section is reached through the new application name, and the same values read back
        // through SECTION_APPLICATION.
        ica.setValue("Notepad", ICAFile.VALNAME_ADDRESS, "host1");

        assertEquals("Notepad", ica.getAppName());
        assertEquals("On", ica.getValue(ICAFile.SECTION_APPLICATION, "TWIMode"));
        assertEquals("host1", ica.getValue(ICAFile.SECTION_APPLICATION, "Address"));
        // The text uses CRLF, with a blank line after each section. WFClient, ApplicationServers
        // and the application section come first, and Alpha precedes Zeta although the template
        // lists Zeta first. The comment and the entries holding NFuse_Ticket and NFuse_ClientName
        // placeholders are left out.
        assertEquals("[WFClient]\r\nVersion=2\r\n\r\n"
                     + "[ApplicationServers]\r\nNotepad=\r\n\r\n"
                     + "[Notepad]\r\nAddress=host1\r\nTWIMode=On\r\n\r\n"
                     + "[Alpha]\r\nA=1\r\n\r\n"
                     + "[Zeta]\r\nZ=1\r\n\r\n", ica.toString());
        // With the default encoding, the bytes match the text encoded as ISO-8859-1.
        assertArrayEquals(ica.toString().getBytes(StandardCharsets.ISO_8859_1), ica.getBytes());
    }

    @Test
    void nonTemplateKeepsNFuseValuesAndFindsTheApplicationSection() throws Exception
    {
        ICAFile ica = ICAFile.fromReader(new StringReader(
            "[ApplicationServers]\nWord=\n[Word]\nAddress=[NFuse_IPV4Address]\nNoEquals\n"), false);

        assertEquals("[NFuse_IPV4Address]", ica.getValue(ICAFile.SECTION_APPLICATION, "Address"));
        // Without template handling, placeholders are kept, and a line with no '=' reads as a name
        // with an empty value.
        assertEquals("", ica.getValue("Word", "NoEquals"));
        // An unclosed section header makes parsing fail with IOException.
        assertThrows(java.io.IOException.class,
                     () -> ICAFile.fromReader(new StringReader("[broken\n"), false));
    }

    @Test
    void valuesAndSectionsAreRemovedThroughTheApplicationName() throws Exception
    {
        ICAFile ica = template();
        ica.setAppName("Notepad");
        ica.removeValue("Notepad", "TWIMode");
        assertNull(ica.getValue(ICAFile.SECTION_APPLICATION, "TWIMode"));
        assertFalse(ica.toString().contains("TWIMode"));

        ica.setValue("Notepad", "TWIMode", "On");
        // Removing the application section leaves the application name in place.
        ica.removeSection("Notepad");
        assertFalse(ica.toString().contains("[Notepad]"));
        assertEquals("Notepad", ica.getAppName());

        // The last value of a section takes the section with it.
        ica.removeValue("Alpha", "A");
        assertFalse(ica.toString().contains("[Alpha]"));
    }

    @Test
    void overrideWithKeepsThisFilesApplicationName() throws Exception
    {
        ICAFile ica = template();
        ica.setAppName("Notepad");
        ICAFile other = new ICAFile();
        other.setAppName("Paint");
        other.setValue("Paint", "TWIMode", "Off");
        other.setValue(ICAFile.SECTION_WFCLIENT, "Version", "3");

        // The other file's application values land in this file's application section, under this
        // file's name; a null argument is ignored rather than thrown on.
        ica.overrideWith(other);
        ica.overrideWith(null);

        assertEquals("Notepad", ica.getAppName());
        assertEquals("Off", ica.getValue("Notepad", "TWIMode"));
        assertEquals("3", ica.getValue(ICAFile.SECTION_WFCLIENT, "Version"));
    }

    @Test
    void copyIsIndependent() throws Exception
    {
        ICAFile ica = template();
        // The copy constructor gives a file whose edits do not reach the original; a null source
        // is refused.
        ICAFile copy = new ICAFile(ica);
        copy.setValue(ICAFile.SECTION_WFCLIENT, "Version", "9");

        assertEquals("2", ica.getValue(ICAFile.SECTION_WFCLIENT, "Version"));
        assertEquals(ica.getValue(ICAFile.SECTION_APPLICATION, "TWIMode"),
                     copy.getValue(ICAFile.SECTION_APPLICATION, "TWIMode"));
        assertThrows(IllegalArgumentException.class, () -> new ICAFile(null));
    }

    @Test
    void namesAndValuesThatWouldCorruptTheFileAreRefused()
    {
        ICAFile ica = new ICAFile();
        // Brackets or emptiness in section names, '=' in value names, and CR or LF in names or
        // values would break the line format, so each is refused, for removal as well as setting.
        assertThrows(IllegalArgumentException.class, () -> ica.setValue("a[b", "n", "v"));
        assertThrows(IllegalArgumentException.class, () -> ica.setValue("a]b", "n", "v"));
        assertThrows(IllegalArgumentException.class, () -> ica.setValue("", "n", "v"));
        assertThrows(IllegalArgumentException.class, () -> ica.setValue("s", "n=1", "v"));
        assertThrows(IllegalArgumentException.class, () -> ica.setValue("s", "n\r", "v"));
        assertThrows(IllegalArgumentException.class, () -> ica.setValue("s", "n", "v\nw"));
        assertThrows(IllegalArgumentException.class, () -> ica.removeValue("s", "[n]"));
        assertThrows(IllegalArgumentException.class, () -> ica.removeSection("s\n"));
        // The application name may not be the name SECTION_APPLICATION holds, and the encoding may
        // not be null.
        assertThrows(IllegalArgumentException.class, () -> ica.setAppName(ICAFile.SECTION_APPLICATION));
        assertThrows(IllegalArgumentException.class, () -> ica.setICAEncoding(null));
    }

    @Test
    void bytesFollowTheFilesEncoding() throws Exception
    {
        ICAFile ica = new ICAFile();
        assertEquals("ISO8859_1", ica.getJavaEncoding());
        assertEquals("ISO-8859-1", ica.getIANAEncoding());

        ica.setICAEncoding("UTF8");
        ica.setValue(ICAFile.SECTION_WFCLIENT, "Title", "\u65e5\u672c");
        assertEquals("UTF-8", ica.getIANAEncoding());
        assertArrayEquals(ica.toString().getBytes(StandardCharsets.UTF_8), ica.getBytes());

        // An unknown encoding is accepted when set, and fails later, when bytes or the IANA name
        // are asked for.
        ica.setICAEncoding("NoSuchEncoding");
        assertThrows(UnsupportedEncodingException.class, ica::getBytes);
        assertThrows(UnsupportedEncodingException.class, ica::getIANAEncoding);
    }

    @Test
    void scrambledPasswordUnscramblesToItself()
    {
        String scrambled = ICAFile.scramblePassword("s3cret!");
        assertNotEquals("s3cret!", scrambled);
        // A 7-character password scrambles to 20 lowercase hex characters.
        assertTrue(scrambled.matches("[0-9a-f]{20}"));
        assertEquals("s3cret!", ICAFile.unscramblePassword(scrambled));
    }

    @Test
    void shortOrMalformedScrambledInputGivesWhatItHolds()
    {
        // Claims three bytes and holds two.
        assertEquals(2, ICAFile.unscramblePassword("000442aabb").length());
        // These inputs give an empty result rather than an exception, as does unscrambling the
        // scrambled empty password.
        assertEquals("", ICAFile.unscramblePassword("0004"));
        assertEquals("", ICAFile.unscramblePassword("00004200"));
        assertEquals("", ICAFile.unscramblePassword(ICAFile.scramblePassword("")));
    }

    @Test
    void nonHexScrambledInputIsTracedUnderLaunch()
    {
        // System.err and the wi.trace property are JVM-wide, so both are swapped here and restored
        // in finally, leaving other tests' output and tracing unaffected.
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        try
        {
            assertEquals("", ICAFile.unscramblePassword("0004zz1234"));
            // With wi.trace unset, the bad hex input is handled silently.
            assertEquals("", captured.toString());

            // Launch is listed alongside another category, so Trace.enabled finds it, and the
            // trace names ICAFile and the NumberFormatException.
            System.setProperty("wi.trace", "Http,Launch");
            assertEquals("", ICAFile.unscramblePassword("0004zz1234"));
            assertTrue(captured.toString().contains(ICAFile.class.getName()));
            assertTrue(captured.toString().contains("NumberFormatException"));
        }
        finally
        {
            System.clearProperty("wi.trace");
            System.setErr(err);
        }
    }

    @Test
    void radFileWritesItsValuesAfterTheLaunchFile() throws Exception
    {
        RADFile rad = new RADFile();
        rad.setValue(RADFile.VALNAME_ROUTING, "x");
        rad.setValue(RADFile.VALNAME_FARM_ID, "1");
        // A null value is stored, and read back as an empty string.
        rad.setValue(RADFile.VALNAME_DOMAIN, null);
        rad.setValue(RADFile.VALNAME_INITIAL_APP, "a=[b]");
        rad.removeValue(RADFile.VALNAME_INITIAL_APP);

        assertEquals("", rad.getValue(RADFile.VALNAME_DOMAIN));
        assertNull(rad.getValue(RADFile.VALNAME_INITIAL_APP));
        // Only the values still set are written, under one [RADE] header, in the order Domain,
        // FarmID, Routing rather than the order they were set, with no blank line at the end.
        String radText = "[RADE]\r\nDomain=\r\nFarmID=1\r\nRouting=x\r\n";
        assertEquals(radText, rad.toString());
        // A null launch file gives the same text as toString().
        assertEquals(radText, rad.toString(null));

        ICAFile ica = template();
        // The RAD text is appended directly after the launch file's own text.
        assertEquals(ica.toString() + radText, rad.toString(ica));
    }

    @Test
    void radFileRefusesBadNamesAndValues()
    {
        RADFile rad = new RADFile();
        // Null, empty, '=' or bracketed names and CR or NUL in values are refused, as is a name
        // with LF when removing.
        assertThrows(IllegalArgumentException.class, () -> rad.setValue(null, "v"));
        assertThrows(IllegalArgumentException.class, () -> rad.setValue("", "v"));
        assertThrows(IllegalArgumentException.class, () -> rad.setValue("a=b", "v"));
        assertThrows(IllegalArgumentException.class, () -> rad.setValue("[a]", "v"));
        assertThrows(IllegalArgumentException.class, () -> rad.setValue("a", "v\r"));
        assertThrows(IllegalArgumentException.class, () -> rad.setValue("a", "v\0"));
        assertThrows(IllegalArgumentException.class, () -> rad.removeValue("a\n"));
    }
}
