/*
 * Robolectric tests for the Card activity. Each test reaches Card the way a user does: it starts
 * Main through Launch.launch, taps a language button, and builds Card from the intent Main queued.
 * assertSide checks two things at once: the image the card's WebView last loaded, and that only
 * the button for the other side is enabled. The tests cover the first side shown, flipping both
 * ways, surviving recreation, and the side kept in default shared preferences.
 */
package com.syrarix.diningcard.thai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CardTest {

    /**
     * Exact asset URLs that are compared against the WebView's last loaded URL, so any change to
     * the path or case breaks the match.
     */
    private static final String ENGLISH = "file:///android_asset/td_english_side.png";
    private static final String THAI = "file:///android_asset/td_thai_side.png";

    /** Starts Main from the launcher, taps one of its buttons and starts the Card it asks for. */
    private static ActivityController<Card> openFromMain(int button) throws Exception {
        Main main = (Main) Launch.launch();
        main.findViewById(button).performClick();
        // getNextStartedActivity takes the intent Main queued, and setup runs create, start and
        // resume so the page has already loaded.
        return Robolectric.buildActivity(Card.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private static void assertSide(Card card, String url) {
        assertEquals(url, shadowOf((WebView) card.findViewById(R.id.webViewCard)).getLastLoadedUrl());
        // Worked case: with THAI the English button must be enabled and the non-English one
        // disabled. With ENGLISH the reverse holds.
        assertEquals(url.equals(THAI), card.findViewById(R.id.buttonCardEnglish).isEnabled());
        assertEquals(url.equals(ENGLISH), card.findViewById(R.id.buttonCardNonEnglish).isEnabled());
    }

    @Test
    public void showsTheSideThatMainNames() throws Exception {
        assertSide(openFromMain(R.id.buttonEnglish).get(), ENGLISH);
        assertSide(openFromMain(R.id.buttonNonEnglish).get(), THAI);
    }

    @Test
    public void buttonsFlipTheSideBothWays() throws Exception {
        Card card = openFromMain(R.id.buttonEnglish).get();
        // Two rounds show that flipping keeps working after the first switch, not only once.
        for (int i = 0; i < 2; i++) {
            card.findViewById(R.id.buttonCardNonEnglish).performClick();
            assertSide(card, THAI);
            card.findViewById(R.id.buttonCardEnglish).performClick();
            assertSide(card, ENGLISH);
        }

        ActivityController<Card> controller = openFromMain(R.id.buttonEnglish);
        controller.get().findViewById(R.id.buttonCardNonEnglish).performClick();
        // recreate destroys and rebuilds the activity, so this passes only if the chosen Thai side
        // survives that cycle.
        assertSide(controller.recreate().get(), THAI);
    }

    @Test
    public void storesTheSideOnPauseAndShowsItWhenNoLanguageIsGiven() throws Exception {
        ActivityController<Card> controller = openFromMain(R.id.buttonEnglish);
        controller.get().findViewById(R.id.buttonCardNonEnglish).performClick();
        // Pausing is where the side gets stored, and resuming must still show the same side.
        controller.pause().resume();
        assertSide(controller.get(), THAI);
        assertEquals("non-english", PreferenceManager
                .getDefaultSharedPreferences(controller.get()).getString("language", null));

        // The intent carries an unrelated extra but no "language", so Card must fall back to the
        // stored "non-english" value.
        Intent noLanguage = new Intent(controller.get(), Card.class).putExtra("from", "test");
        assertSide(Robolectric.buildActivity(Card.class, noLanguage).setup().get(), THAI);
    }
}
