/*
 * Displays one of two bundled card images, an English side and a Thai side, in a zoomable WebView,
 * with two buttons that switch between them. The side on screen is held in the language field:
 * onCreate takes it from the launching intent or from default shared preferences, a button click
 * overwrites it, onPause writes it under the key "language", and onResume redraws the view from
 * it. Any value other than "english" selects the Thai image, and the button for the side already
 * shown is disabled.
 */
package com.syrarix.diningcard.thai;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

public class Card extends Activity {
	
	private WebView webView;
	private Button buttonEnglish;
	private Button buttonForeign;
	/**
	 * Only the exact string "english" is tested, so any other value, such as "thai" or
	 * "non-english", means the Thai side.
	 */
	private String language;
    SharedPreferences prefs;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.card);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Get the Intent that launched this Activity
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // A language passed by the launching intent takes priority over the stored one, except
        // when the activity is recreated: then the side stored by onPause is shown.
        language = extras.getString("language");
        if (language == null || savedInstanceState != null) {
        	language = prefs.getString("language", null);
        }

        // Setup the WebView
        webView = findViewById(R.id.webViewCard);
        // FAR zoom with a wide viewport starts the image zoomed out to the screen width, and the
        // built-in controls let the user zoom in on it.
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
 		webView.getSettings().setUseWideViewPort(true);        
        webView.getSettings().setBuiltInZoomControls(true);

		buttonEnglish = findViewById(R.id.buttonCardEnglish);
		buttonForeign = findViewById(R.id.buttonCardNonEnglish);
		
		if (language.equals("english")) {
			webView.loadUrl("file:///android_asset/td_english_side.png");
			buttonEnglish.setEnabled(false);
			buttonForeign.setEnabled(true);
		} else {
			webView.loadUrl("file:///android_asset/td_thai_side.png");
			buttonEnglish.setEnabled(true);
			buttonForeign.setEnabled(false);
		}
		
		// Clicks change only the field and the view; the choice reaches preferences when onPause
		// runs.
		buttonEnglish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				language = "english";
				webView.loadUrl("file:///android_asset/td_english_side.png");
				buttonEnglish.setEnabled(false);
				buttonForeign.setEnabled(true);
			}
		});

		buttonForeign.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				language = "non-english";
				webView.loadUrl("file:///android_asset/td_thai_side.png");
				buttonEnglish.setEnabled(true);
				buttonForeign.setEnabled(false);
			}
		});
	}

    @Override
    public void onPause() {
        // Save preferences
    	prefs.edit().putString("language", language).commit();    	
        super.onPause();
    }
    
    @Override
    public void onResume() {
        // Restore preferences
    	prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	// Usually already set by onCreate or a click, so preferences are only a fallback here.
    	if (language == null) {
    		language = prefs.getString("language", null);
    	}
    	if (language == null) {
    		// Set a default language: English
    		language = "english";
    	}
    	
    	// Use the language attribute set onCreate or loaded from preference
		if (language.equals("english")) {
			// onResume follows every onCreate, so on first start the image is loaded a second
			// time, with the same enabled states that onCreate set.
			webView.loadUrl("file:///android_asset/td_english_side.png");
			buttonEnglish.setEnabled(false);
			buttonForeign.setEnabled(true);
		} else {
			webView.loadUrl("file:///android_asset/td_thai_side.png");
			buttonEnglish.setEnabled(true);
			buttonForeign.setEnabled(false);
		}    	
	    
        super.onResume();
    }

} // End class Card
