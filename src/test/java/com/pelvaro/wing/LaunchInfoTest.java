/*
 * Checks the launch-description classes through their setters, getters and toString output. It
 * covers the defaults of a new AppLaunchInfo, which setters refuse null or empty input, the layout
 * of the StreamedAppLaunchInfo report, where AppLaunchParams checks its client type, and how
 * ClientParams flags, sorts and copies its entries. Each test builds its own objects, so the tests
 * share no state and can run in any order.
 */
package com.pelvaro.wing;

import static org.junit.jupiter.api.Assertions.*;

import com.pelvaro.authentication.tokens.AccessToken;
import com.pelvaro.wing.types.AppDisplaySize;
import com.pelvaro.wing.types.ClientType;
import com.pelvaro.wing.types.ColorDepth;
import com.pelvaro.wing.types.StreamingLicenseType;

import java.util.Locale;

import org.junit.jupiter.api.Test;

/**
 * Launch descriptions: AppLaunchInfo, StreamedAppLaunchInfo, AppLaunchParams and ClientParams.
 */
class LaunchInfoTest
{
    @Test
    void appLaunchInfoDescribesItsLaunch()
    {
        // A new AppLaunchInfo already holds defaults: a guest token, locale en, 24bpp colour,
        // fullscreen display and an automatic proxy. These assertions therefore pin the
        // constructor's defaults as well as the report format.
        AppLaunchInfo info = new AppLaunchInfo();
        String text = info.toString();
        assertTrue(text.startsWith("AppLaunchInfo:\n"));
        // Each field is matched with a newline on both sides, so a value that only begins with the
        // expected text cannot pass; en-US, for example, cannot pass for en.
        assertTrue(text.contains("\nAccessToken: guest\n"));
        assertTrue(text.contains("\nLocale: en\n"));
        assertTrue(text.contains("\nColorDepth: 24bpp\n"));
        assertTrue(text.contains("\nDisplaySize: fullscreen\n"));
        assertTrue(text.contains("\nNetworkProxy: Auto\n"));
        // The common section comes last. Its unset InternalName and CommandLine print as null,
        // while PublisherName and NameOfSource print empty, so those two start as empty strings.
        assertTrue(text.endsWith("CommonAppLaunchInfo:\nInternalName: null\nPublisherName: \n"
                                 + "NameOfSource: \nCommandLine: null\n"));

        // An AccessToken that overrides only getUserIdentity is enough, because the report prints
        // just that identity.
        info.setAccessToken(new AccessToken()
        {
            public String getUserIdentity() { return "alice@example"; }
        });
        info.setLocale(Locale.US);
        // COLOR_256 is reported by its bit count, 8bpp.
        info.setColorDepth(ColorDepth.COLOR_256);
        // A size given in pixels prints as width x height, here 800x600, in place of fullscreen.
        info.setDisplaySize(AppDisplaySize.fromPixels(800, 600));
        info.setInternalName("notepad");
        text = info.toString();
        assertTrue(text.contains("\nAccessToken: alice@example\n"));
        // Locale.US prints as a hyphenated language tag, en-US.
        assertTrue(text.contains("\nLocale: en-US\n"));
        assertTrue(text.contains("\nColorDepth: 8bpp\n"));
        assertTrue(text.contains("\nDisplaySize: 800x600\n"));
        assertTrue(text.contains("\nInternalName: notepad\n"));

        // Locale may be set back to null, and the report then prints the word null.
        info.setLocale(null);
        assertTrue(info.toString().contains("\nLocale: null\n"));
    }

    @Test
    void appLaunchInfoRefusesNullWhereItNeedsAValue()
    {
        AppLaunchInfo info = new AppLaunchInfo();
        assertThrows(IllegalArgumentException.class, () -> info.setAccessToken(null));
        assertThrows(IllegalArgumentException.class, () -> info.setColorDepth(null));
        assertThrows(IllegalArgumentException.class, () -> info.setDisplaySize(null));
        assertThrows(IllegalArgumentException.class, () -> info.setPublishedDisplaySize(null));
        assertThrows(IllegalArgumentException.class, () -> info.setEncryptionLevel(null));
        assertThrows(IllegalArgumentException.class, () -> info.setNetworkProxy(null));
        assertThrows(IllegalArgumentException.class, () -> info.setInternalServerAddress(null));
        // InternalName refuses the empty string as well as null, while the setters around it are
        // checked only for null.
        assertThrows(IllegalArgumentException.class, () -> info.setInternalName(""));
        assertThrows(IllegalArgumentException.class, () -> info.setInternalName(null));
        assertThrows(IllegalArgumentException.class, () -> info.setPublisherName(null));
        assertThrows(IllegalArgumentException.class, () -> info.setNameOfSource(null));

        // These accept null.
        info.setAudioQuality(null);
        // Audio quality, SSL address and command line are optional and can be cleared with null.
        info.setSSLAddress(null);
        info.setCommandLine(null);
        assertNull(info.getAudioQuality());
    }

    @Test
    void streamedLaunchInfoDescribesItsLaunch()
    {
        // The streamed fields print first, with the unset ExtraCmdLine shown as null, and the
        // common section follows.
        StreamedAppLaunchInfo info = new StreamedAppLaunchInfo();
        info.setFriendlyName("Word");
        // An empty routing is kept and printed empty.
        info.setRouting("");
        // OFFLINE prints in lower case.
        info.setLicenseType(StreamingLicenseType.OFFLINE);
        info.setPublisherName("Office");

        String text = info.toString();
        assertTrue(text.startsWith("StreamedAppLaunchInfo:\nFriendlyName: Word\nExtraCmdLine: null\n"));
        assertTrue(text.contains("\nRouting: \n"));
        assertTrue(text.contains("\nLicenseType: offline\nCommonAppLaunchInfo:\n"));
        assertTrue(text.contains("\nPublisherName: Office\n"));

        // Unlike most AppLaunchInfo fields, the licence type accepts null.
        info.setLicenseType(null);
        assertTrue(info.toString().contains("\nLicenseType: null\n"));
    }

    @Test
    void launchParamsRefuseANullClientTypeOnlyThroughTheSetter()
    {
        // The constructor takes a null client type without complaint, and only the setter checks
        // it. A params object may therefore hold null until setLaunchClientType is called.
        AppLaunchParams params = new AppLaunchParams(null);
        assertNull(params.getLaunchClientType());
        assertThrows(IllegalArgumentException.class, () -> params.setLaunchClientType(null));
        params.setLaunchClientType(ClientType.RADE);
        assertSame(ClientType.RADE, params.getLaunchClientType());
    }

    @Test
    void clientParamsKeepTheLiteralFlagAndPrintSorted()
    {
        ClientParams params = new ClientParams();
        params.setLiteralParam("b", "x");
        params.setStringParam("a", "1");
        // A null string value is stored as empty, so getParam gives an empty string for c but null
        // for a name that was never set.
        params.setStringParam("c", null);

        assertTrue(params.isLiteralParam("b"));
        assertFalse(params.isLiteralParam("a"));
        assertFalse(params.isLiteralParam("missing"));
        assertEquals("", params.getParam("c"));
        assertNull(params.getParam("missing"));
        // Entries print sorted by name, whatever order they were set in, each as
        // (name,kind:value), where the kind is L for literal and S for string.
        assertEquals("[(a,S:1)(b,L:x)(c,S:)]", params.toString());

        // The copy is independent of the original. Overwriting b with setStringParam turns its
        // kind to S, and removing a from the copy leaves the original's text unchanged.
        ClientParams copy = new ClientParams(params);
        copy.setStringParam("b", "y");
        copy.removeParam("a");
        assertEquals("[(a,S:1)(b,L:x)(c,S:)]", params.toString());
        assertEquals("[(b,S:y)(c,S:)]", copy.toString());
        assertThrows(IllegalArgumentException.class, () -> new ClientParams(null));
    }
}
