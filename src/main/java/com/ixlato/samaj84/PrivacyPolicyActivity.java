/*
 * Shows a privacy policy page loaded from a fixed web address in a WebView, with an up button that
 * closes the screen.
 */
package com.ixlato.samaj84;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // getSupportActionBar returns null when the theme has no action bar; the resulting
        // exception is swallowed so the page still loads.
        try {
            getSupportActionBar().setTitle("Privacy Policy");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ignored) {

        }
        WebView webView = findViewById(R.id.webView);

        webView.loadUrl("http://policy-host.example/privacypolicy.html");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other menu item also returns true, so it is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return true;
        }
    }
}
