/*
 * Reads one about-us HTML fragment from the shared DatabaseHelper using the "id" extra. It puts a
 * style header that imports web and asset fonts in front of it and renders the result in a
 * WebView. Up in the action bar closes the activity.
 */
package com.ixlato.samaj84;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one aboutus row (extra "id") as HTML, titled with the "title" extra.
 */
public class AboutUs1 extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us1);

        // A missing "id" extra defaults to 0, and that value goes straight to getAboutUs.
        int id = getIntent().getIntExtra("id", 0);
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setHorizontalScrollBarEnabled(false);

        String content = DatabaseHelper.getInstance(getApplicationContext()).getAboutUs(id);
        // Same style header as CommitteeActivity.setUpAboutUs.
        String styles = "<head><style> @import url('https://fonts.googleapis.com/css?family=Mukta+Vaani&subset=gujarati');@import url('file:///android_asset/fonts/BalooBhai-Regular.ttf');@import url('file:///android_asset/fonts/Mogra-Regular.ttf');@import url('file:///android_asset/fonts/Rasa-SemiBold.ttf');</style></head>";
        String html = styles + content;
        // Because the base URL is the asset folder, relative references in the stored content
        // resolve against the app's assets instead of having no root.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled by returning true, but only the Up arrow does
        // anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
