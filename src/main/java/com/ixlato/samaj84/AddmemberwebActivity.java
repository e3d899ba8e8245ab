/*
 * Opens a web form for adding a family member in a WebView and sends it the family id, the
 * "native" value and the main member's mobile number taken from the launching Intent. The page
 * gets JavaScript, DOM storage and file and content access, and it can reach a WebAppInterface
 * object exposed as "Android".
 */
package com.ixlato.samaj84;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class AddmemberwebActivity extends AppCompatActivity {

    String familyid;
    String native1;
    WebView webView;
    String mainMemberMobileno;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addmemberweb);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // When the Intent carries no extras, all three fields stay null and are still handed to
        // Uri.encode below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            familyid = extras.getString("familyid");
            native1 = extras.getString("native");
            mainMemberMobileno = extras.getString("mainmembermobileno");
        }


        webView = findViewById(R.id.webViewAdd);

        // Registered before the page loads, so scripts see window.Android from the first load. On
        // API 17 and later, only WebAppInterface methods annotated @JavascriptInterface can be
        // called from the page.
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        // Family details are sent to the add-member page as form data
        String postData = "mainmembermobileno=" + Uri.encode(mainMemberMobileno) + "&familyid=" + Uri.encode(familyid)
                + "&native=" + Uri.encode(native1);
        // postUrl sends the bytes as a form-encoded POST body. Uri.encode produces ASCII, so
        // getBytes gives the same bytes in any default charset.
        webView.postUrl("https://directory.example/app/directoryAdd.php", postData.getBytes());
    }

}
