/*
 * Shows the credit society text stored in the local database in a WebView, under a "Credit
 * Society" title. setUpAboutUs takes the first string from getCreditSociety and adds the same
 * font-import head block used on the committee screen. It then loads the result with the assets
 * folder as the base URL; an empty result leaves the page blank.
 */
package com.ixlato.samaj84;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class CreditSocietyActivity extends AppCompatActivity {

    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_society);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Credit Society");
        }

        webView = findViewById(R.id.webView);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setHorizontalScrollBarEnabled(false);
        setUpAboutUs();
    }

    private void setUpAboutUs() {
        DatabaseHelper dbHeplper = DatabaseHelper.getInstance(getApplicationContext());
        try {
            // Only the first stored string is rendered.
            ArrayList<String> arrayList = dbHeplper.getCreditSociety();
            if(arrayList!=null && arrayList.size()>0) {
                String styles = "<head><style> @import url('https://fonts.googleapis.com/css?family=Mukta+Vaani&subset=gujarati');@import url('file:///android_asset/fonts/BalooBhai-Regular.ttf');@import url('file:///android_asset/fonts/Mogra-Regular.ttf');@import url('file:///android_asset/fonts/Rasa-SemiBold.ttf');</style></head>";
                String html = styles + arrayList.get(0);
                webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
            }
        } catch (Exception e) {
            // Failures are logged and leave the page blank.
            e.printStackTrace();
        }
    }
}
