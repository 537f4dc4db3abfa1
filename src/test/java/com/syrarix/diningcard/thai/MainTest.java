/*
 * Robolectric tests for Main, each starting it through Launch.launch from the manifest's launcher
 * entry rather than building it by class. They check the title, the intro page and its WebView
 * zoom settings, the toast shown when the header image is tapped, and that each language button
 * asks for Card with the matching "language" extra.
 */
package com.syrarix.diningcard.thai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void launcherOpensMainWithIntroAndButtons() throws Exception {
        Main main = (Main) Launch.launch();
        assertEquals(main.getString(R.string.app_name), main.getTitle().toString());
        WebView intro = main.findViewById(R.id.webViewIntro);
        assertEquals("file:///android_asset/intro.html", shadowOf(intro).getLastLoadedUrl());
        WebSettings settings = intro.getSettings();
        // These zoom and viewport settings are applied in code, so they are checked on the WebView
        // itself rather than through the layout.
        assertEquals(WebSettings.ZoomDensity.FAR, settings.getDefaultZoom());
        assertTrue(settings.getUseWideViewPort());
        assertTrue(settings.getBuiltInZoomControls());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageViewMain).getVisibility());
        assertEquals("English", ((Button) main.findViewById(R.id.buttonEnglish)).getText().toString());
        assertEquals("Thai", ((Button) main.findViewById(R.id.buttonNonEnglish)).getText().toString());
    }

    @Test
    public void headerTapShowsBuildVersion() throws Exception {
        Main main = (Main) Launch.launch();
        main.findViewById(R.id.imageViewMain).performClick();
        // The expected toast text is built from the resource, so changing the buildVersion string
        // does not break this test.
        assertEquals("Build Version: " + main.getString(R.string.buildVersion),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void englishButtonStartsEnglishCard() throws Exception {
        assertCardStarted(R.id.buttonEnglish, "english");
    }

    @Test
    public void thaiButtonStartsThaiCard() throws Exception {
        assertCardStarted(R.id.buttonNonEnglish, "thai");
    }

    /**
     * Shared by both button tests: the button id picks the path, and language is the exact extra
     * value expected.
     */
    private static void assertCardStarted(int button, String language) throws Exception {
        Main main = (Main) Launch.launch();
        main.findViewById(button).performClick();
        // Under Robolectric, Card is not actually started here. Only the intent Main queued is
        // inspected.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Card.class.getName(), started.getComponent().getClassName());
        assertEquals(language, started.getStringExtra("language"));
    }
}
