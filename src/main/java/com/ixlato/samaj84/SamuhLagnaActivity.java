/*
 * Shows committee content stored in the local database inside a WebView. onCreate configures the
 * view, then setUpAboutUs reads the first stored entry and renders it as HTML with font imports
 * added.
 */
package com.ixlato.samaj84;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class SamuhLagnaActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samuh_lagna);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("Samuh Lagna");

        webView = findViewById(R.id.webView);
        // JavaScript and zoom are enabled so the stored HTML can run scripts and be pinch-zoomed.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setHorizontalScrollBarEnabled(false);
        setUpAboutUs();
    }

    /**
     * Reads the stored list and renders only its first element.
     */
    private void setUpAboutUs() {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        try {
            ArrayList<String> content = dbHelper.getLagnaSamiti();
            // A null or empty list skips loading, so the WebView stays blank.
            if (content != null && content.size() > 0) {
                String html = "<head><style> @import url('https://fonts.googleapis.com/css?family=Mukta+Vaani&subset=gujarati');@import url('file:///android_asset/fonts/BalooBhai-Regular.ttf');@import url('file:///android_asset/fonts/Mogra-Regular.ttf');@import url('file:///android_asset/fonts/Rasa-SemiBold.ttf');</style></head>"
                        + content.get(0);
                webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
