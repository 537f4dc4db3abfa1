/*
 * Shows the start screen: an intro HTML page from the assets in a zoomable WebView, and two
 * buttons that each start Card with a "language" extra naming the side to show. Tapping the header
 * image shows the build version string from resources in a long toast.
 */
package com.syrarix.diningcard.thai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

public class Main extends Activity {

	/**
	 * Read once in onCreate from the buildVersion string resource and used only by the header
	 * image's click toast.
	 */
	private String buildVersion;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.main);
	    
	    // Build version
	    buildVersion = getString(R.string.buildVersion);

	    // Setup the WebView
        WebView webViewIntro = findViewById(R.id.webViewIntro);
        // Same zoom settings as Card: the page starts zoomed out to the screen width and can be
        // zoomed with the built-in controls.
        webViewIntro.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webViewIntro.getSettings().setUseWideViewPort(true);        
        webViewIntro.getSettings().setBuiltInZoomControls(true);
        webViewIntro.loadUrl("file:///android_asset/intro.html");
	     
        /* Display build version when icon is clicked*/
        ImageView imageViewHeader = findViewById(R.id.imageViewMain);
 		imageViewHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(Main.this, "Build Version: " + buildVersion, 
						Toast.LENGTH_LONG).show();
			}
		});

 		/* Launch English Card */
 		Button buttonEnglish = findViewById(R.id.buttonEnglish);
 		buttonEnglish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Main.this, 
						com.syrarix.diningcard.thai.Card.class);
				// Identify the language to display
				intent.putExtra("language", "english");
				startActivity(intent);
			}
		});

 		/* Launch Thai Card */
 		Button buttonNonEnglish = findViewById(R.id.buttonNonEnglish);
 		buttonNonEnglish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Main.this, 
						com.syrarix.diningcard.thai.Card.class);
				// Identify the language to display
				intent.putExtra("language", "thai");
				startActivity(intent);
			}
		});

	}
	
} // End class Main
