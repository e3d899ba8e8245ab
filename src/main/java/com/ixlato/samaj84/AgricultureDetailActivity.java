/*
 * Shows one agriculture item: the title goes in the action bar and the description is rendered as
 * HTML in a WebView, both read from Intent extras.
 */
package com.ixlato.samaj84;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class AgricultureDetailActivity extends AppCompatActivity {
    String title;
    String description;
    WebView webView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agriculture_detail);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
        } else {
            // These key strings must match the sender's keys character for character, or getString
            // returns null.
            title = extras.getString("agrititle");
            description = extras.getString("agridisciption");
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadDataWithBaseURL("file:///android_asset/", description, "text/html", "UTF-8", null);
        // The HTML is passed inline rather than fetched, so the progress bar is hidden right after
        // the load call.
        progressBar.setVisibility(View.GONE);
    }
}
