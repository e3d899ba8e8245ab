/*
 * Takes the member id from the "mid" extra and turns on JavaScript, file, content and DOM storage
 * access. It registers a WebAppInterface under the name "Android", then POSTs the id to the edit
 * page.
 */
package com.ixlato.samaj84;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Web form for editing one member, chosen by the "mid" extra. Set up like AddmemberwebActivity;
 * the page reports back through WebAppInterface ("Android").
 */
public class EditWebActivity extends AppCompatActivity {

    String mid;
    WebView webView;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_web);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing extra yields null, which string concatenation turns into the body "mid=null".
        mid = getIntent().getStringExtra("mid");

        webView = findViewById(R.id.webViewEdit);
        // Registered before the page loads, so the page's script can reach it from the start.
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        String postData = "mid=" + mid;
        // postUrl sends the bytes as the request body; getBytes uses the platform default charset,
        // which is UTF-8 on Android.
        webView.postUrl("https://directory.example/app/directoryEdit.php", postData.getBytes());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
