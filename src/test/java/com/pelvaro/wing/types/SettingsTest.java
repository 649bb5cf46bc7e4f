/*
 * Unit tests for the settings value types, checking that each one parses only the exact text forms
 * it writes and otherwise mostly returns null instead of throwing. They also check that each type
 * derives its numbers, flags and equality as expected. Each test method builds its own values, so
 * no state is shared and the tests can run in any order.
 */
package com.pelvaro.wing.types;

import static org.junit.jupiter.api.Assertions.*;

import com.pelvaro.wing.MessageType;

import org.junit.jupiter.api.Test;

/**
 * Display sizes, settings to and from text, and resource descriptions.
 */
class SettingsTest
{
    @Test
    void displaySizesRoundTripThroughText()
    {
        // Each form must come back unchanged from toString, so parsing and printing stay inverse
        // for all four kinds: pixels, percentage, full screen and seamless.
        String[] forms = { "800x600", "50%", "fullscreen", "seamless" };
        for (int i = 0; i < forms.length; i++)
        {
            assertEquals(forms[i], AppDisplaySize.fromString(forms[i]).toString());
        }
        AppDisplaySize pixels = AppDisplaySize.fromString("800x600");
        assertTrue(pixels.isPixels());
        assertEquals(AppDisplaySize.fromPixels(800, 600), pixels);
        // Width and height are ordered, so 600x800 must not equal 800x600.
        assertNotEquals(AppDisplaySize.fromPixels(600, 800), pixels);
        assertEquals(50, AppDisplaySize.fromString("50%").getPercentage());
        assertEquals(AppDisplaySize.fromFullScreen(), AppDisplaySize.fromString("fullscreen"));
    }

    @Test
    void displaySizeTextOutsideTheFormsGivesNull()
    {
        // Covers null, the out-of-range 0% and 101%, a non-integer percentage, an upper-case X, a
        // missing or extra dimension, a zero width and wrong case; each entry is passed as the
        // failure message so a failing one names itself.
        String[] refused = { null, "0%", "101%", "%", "5.5%", "800X600", "x600", "800x", "800x600x2",
                             "0x600", "FullScreen", "big" };
        for (int i = 0; i < refused.length; i++)
        {
            assertNull(AppDisplaySize.fromString(refused[i]), refused[i]);
        }
    }

    @Test
    void displaySizeCalculatesPixels()
    {
        // The argument is the size to scale from: a percentage scales it (25% of 800 gives 400),
        // full screen and seamless return it unchanged, and fixed pixels ignore it.
        assertEquals(400, AppDisplaySize.fromPercentage(25).calcPixelWidth(800));
        assertEquals(566, AppDisplaySize.fromPercentage(50).calcPixelHeight(800));
        assertEquals(800, AppDisplaySize.fromFullScreen().calcPixelWidth(800));
        assertEquals(800, AppDisplaySize.fromSeamless().calcPixelHeight(800));
        assertEquals(600, AppDisplaySize.fromPixels(1024, 600).calcPixelHeight(800));
        assertEquals(1024, AppDisplaySize.fromPixels(1024, 600).calcPixelWidth(800));
    }

    @Test
    void colorDepthMapsToIcaAndRdp()
    {
        // fromString needs the bpp suffix while fromICAString takes the bare ICA code, so each
        // rejects the other's form; toICA and toRDP give per-protocol numbers, e.g. COLOR_16 is 1
        // for ICA but 8 for RDP.
        assertSame(ColorDepth.COLOR_HIGH, ColorDepth.fromString("16bpp"));
        assertNull(ColorDepth.fromString("16"));
        assertSame(ColorDepth.COLOR_256, ColorDepth.fromICAString("2"));
        assertNull(ColorDepth.fromICAString("16"));
        assertEquals(1, ColorDepth.COLOR_16.toICA());
        assertEquals(8, ColorDepth.COLOR_TRUE.toICA());
        assertEquals(8, ColorDepth.COLOR_16.toRDP());
        assertEquals(16, ColorDepth.COLOR_HIGH.toRDP());
        assertEquals(24, ColorDepth.COLOR_TRUE.toRDP());
    }

    @Test
    void settingsParseTheirOwnText()
    {
        // Parsing is exact and case-sensitive against each setting's own text, which differs per
        // type: BandwidthProfile uses Med, ClientType is lower case and MessageType is upper case,
        // so near-miss spellings return null.
        assertSame(AudioQuality.MEDIUM, AudioQuality.fromString(AudioQuality.MEDIUM.toString()));
        assertNull(AudioQuality.fromString("Medium"));
        assertSame(BandwidthProfile.MEDIUM, BandwidthProfile.fromString("Med"));
        assertNull(BandwidthProfile.fromString("Medium"));
        assertSame(ClientType.RDP, ClientType.fromString("rdp"));
        assertNull(ClientType.fromString("RDP"));
        // ClientType also carries its access method, with RADE mapping to STREAMING.
        assertSame(AppAccessMethod.STREAMING, ClientType.RADE.getAppAccessMethod());
        assertSame(AppAccessMethod.REMOTE, AppAccessMethod.fromString("REMOTE"));
        assertSame(KeyPassthroughOption.FULL_SCREEN_ONLY, KeyPassthroughOption.fromString("fullscreenonly"));
        assertSame(MultiFarmAuthMode.PRIMARY, MultiFarmAuthMode.fromString("primary"));
        assertSame(StreamingLicenseType.OFFLINE_STREAMING, StreamingLicenseType.fromString("offline-streaming"));
        assertNull(StreamingLicenseType.fromString("Offline"));
        assertSame(MessageType.WARNING, MessageType.fromString("WARNING"));
        assertNull(MessageType.fromString("warning"));
        assertNull(KeyPassthroughOption.fromString(null));
    }

    @Test
    void clearTypeRemotingAcceptsOnlyItsTwoValues()
    {
        // Only the exact text round-trips; any other integer such as 7, a null value and the
        // no-argument constructor all print 0.
        assertEquals("1", ClearTypeRemoting.fromString("1").toString());
        assertNull(ClearTypeRemoting.fromString("01"));
        assertNull(ClearTypeRemoting.fromString(null));
        assertEquals("0", new ClearTypeRemoting(Integer.valueOf(7)).toString());
        assertEquals("0", new ClearTypeRemoting(null).toString());
        assertEquals("0", new ClearTypeRemoting().toString());
    }

    @Test
    void fileTypeMatchesIgnoringCase()
    {
        // Extensions and MIME types compare ignoring case, so DOCX matches docx; an empty
        // extension matches nothing.
        FileType type = new FileType("Doc", true, false, "Documents", "%1",
                                     new String[] { "doc", "DOCX" }, new String[] { "application/msword" });
        assertTrue(type.supportsExtension("docx"));
        assertTrue(type.supportsMimeType("Application/MSWord"));
        assertFalse(type.supportsExtension(""));
        assertFalse(type.supportsMimeType("text/plain"));
        // Equality compares the arrays by content and the boolean flags, so a missing extension or
        // a flipped second flag makes the values unequal.
        assertEquals(type, new FileType("Doc", true, false, "Documents", "%1",
                                        new String[] { "doc", "DOCX" }, new String[] { "application/msword" }));
        assertNotEquals(type, new FileType("Doc", true, false, "Documents", "%1",
                                           new String[] { "doc" }, new String[] { "application/msword" }));
        assertNotEquals(type, new FileType("Doc", true, true, "Documents", "%1",
                                           new String[] { "doc", "DOCX" }, new String[] { "application/msword" }));
    }

    @Test
    void folderFlagsNameTheirTypes()
    {
        // toString joins set bit names with a pipe, and an empty mask gives empty text; 17 is 16
        // plus 1 and prints Folders then Other, so bit 1 names Folders and bit 16 names Other.
        assertEquals("Folders | Apps | Content", FolderResourceTypeFlags.AppFolderContent.toString());
        assertEquals("", new FolderResourceTypeFlags(0).toString());
        assertEquals("Other", new FolderResourceTypeFlags(16).toString());
        assertEquals("Folders | Other", new FolderResourceTypeFlags(17).toString());
        assertTrue(FolderResourceTypeFlags.DesktopFolderContent.getDesktops());
        // includes needs every bit of its argument: 5 holds bits 1 and 4, while 3 needs bits 1 and
        // 2, so it fails; 15 does cover AppFolderContent.
        assertFalse(new FolderResourceTypeFlags(5).includes(3));
        assertTrue(new FolderResourceTypeFlags(15).includes(FolderResourceTypeFlags.AppFolderContent));
        // DesktopFolderContent is the mask 3, compared by value.
        assertEquals(new FolderResourceTypeFlags(3), FolderResourceTypeFlags.DesktopFolderContent);
    }

    @Test
    void highColorIconSizesExcludeNone()
    {
        // A new instance starts at SIZE_UNSET; adding 16 and 48 combines them into the mask 5.
        HighColorIcons sizes = new HighColorIcons();
        assertEquals(HighColorIcons.SIZE_UNSET, sizes.getSizes());
        sizes.addIconSize(HighColorIcons.SIZE_16);
        sizes.addIconSize(HighColorIcons.SIZE_48);
        assertEquals(5, sizes.getSizes());
        // SIZE_NONE and the real sizes exclude each other in both directions, raising
        // IllegalStateException once the other kind is present, and 3 is refused as an argument.
        assertThrows(IllegalStateException.class, () -> sizes.addIconSize(HighColorIcons.SIZE_NONE));

        HighColorIcons none = new HighColorIcons();
        none.addIconSize(HighColorIcons.SIZE_NONE);
        assertThrows(IllegalStateException.class, () -> none.addIconSize(HighColorIcons.SIZE_32));
        assertThrows(IllegalArgumentException.class, () -> none.addIconSize(3));
        assertNotEquals(sizes, none);
    }

    @Test
    void cookiesAndIconTypesHoldWhatTheyDescribe()
    {
        // A null value counts as the empty string for equality, and a null target reads back as
        // empty; name and value are not interchangeable.
        assertEquals(new ClientCookie("n", "", "t"), new ClientCookie("n", null, "t"));
        assertNotEquals(new ClientCookie("a", "b", ""), new ClientCookie("b", "a", ""));
        assertEquals("", new ClientCookie(null, null, null).getTarget());

        // IconType refuses a zero in either number and a null third argument when it is
        // constructed.
        assertThrows(IllegalArgumentException.class, () -> new IconType(0, 4, "gif"));
        assertThrows(IllegalArgumentException.class, () -> new IconType(32, 0, "gif"));
        assertThrows(IllegalArgumentException.class, () -> new IconType(32, 4, null));
    }
}
