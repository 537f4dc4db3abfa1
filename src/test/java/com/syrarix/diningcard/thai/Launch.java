package com.syrarix.diningcard.thai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: does the launcher's part under Robolectric, the app's host here, and
 * prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Resolves the MAIN/LAUNCHER activity from the manifest and starts it, as Android's launcher does. */
    static Activity launch() throws ReflectiveOperationException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void start() throws ReflectiveOperationException {
        Activity main = launch();
        System.out.println("Title: " + main.getTitle());
        System.out.println("Intro: "
                + shadowOf((WebView) main.findViewById(R.id.webViewIntro)).getLastLoadedUrl());
        System.out.println("Buttons: " + ((Button) main.findViewById(R.id.buttonEnglish)).getText()
                + ", " + ((Button) main.findViewById(R.id.buttonNonEnglish)).getText());
    }
}
