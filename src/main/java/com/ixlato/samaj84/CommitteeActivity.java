/*
 * Shows committee text stored in the local database as HTML in a WebView. onCreate enables
 * JavaScript and zoom controls, then calls setUpAboutUs. That method reads the stored strings from
 * DatabaseHelper, adds a style header that imports web and bundled fonts, and loads the first
 * entry. When the database returns nothing, the view stays blank.
 */
package com.ixlato.samaj84;

import android.database.Cursor;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixlato.samaj84.adapter.CommitteeAdapter;
import com.ixlato.samaj84.model.Committee;

import java.util.ArrayList;

public class CommitteeActivity extends AppCompatActivity {

    CommitteeAdapter adapter;
    SuperRecyclerView recyclerView;
    ArrayList<Committee> arrayList;
    DatabaseHelper dbHeplper;
    boolean fromSamuhLagna = false;
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committee);

        webView = findViewById(R.id.webView);

        // JavaScript is enabled so that scripts inside the stored HTML can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setHorizontalScrollBarEnabled(false);
        setUpAboutUs();



    }

    private void setUpAboutUs() {
        DatabaseHelper dbHeplper = DatabaseHelper.getInstance(getApplicationContext());
        try {
            // Only the first element is rendered; later entries are ignored.
            ArrayList<String> arrayList = dbHeplper.getCommitteeSamiti();
            if(arrayList!=null && arrayList.size()>0) {
                // The head block imports a hosted font stylesheet over the network and three font
                // files from the app's assets folder, so the stored HTML can use those families.
                String styles = "<head><style> @import url('https://fonts.googleapis.com/css?family=Mukta+Vaani&subset=gujarati');@import url('file:///android_asset/fonts/BalooBhai-Regular.ttf');@import url('file:///android_asset/fonts/Mogra-Regular.ttf');@import url('file:///android_asset/fonts/Rasa-SemiBold.ttf');</style></head>";
                String html = styles + arrayList.get(0);
                // Using the assets folder as the base URL lets relative paths in the stored HTML
                // resolve to bundled files; the final null means there is no history URL.
                webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
            }
        } catch (Exception e) {
            // Any failure is logged and the view is left empty.
            e.printStackTrace();
        }
    }

    private void setUpCommittee() {
        dbHeplper = DatabaseHelper.getInstance(getApplicationContext());
        Cursor cursor;
        if(fromSamuhLagna){
            cursor = dbHeplper.getSamuhLagnaCommitttee();
        }else{
            cursor = dbHeplper.getCommitttee();
        }

        if (cursor != null) {
            while (cursor.moveToNext()) {
                try {
                    Committee committee = new Committee();
                    committee.setCid(cursor.getInt(0));
                    committee.setDesignation(cursor.getString(1));
                    committee.setName(cursor.getString(2));
                    committee.setMobileno(cursor.getString(3));
                    committee.setNative_(cursor.getString(4));
                    committee.setCommitteename(cursor.getString(5));
                    arrayList.add(committee);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (arrayList != null) {
            adapter = new CommitteeAdapter(getApplicationContext(),arrayList);
            recyclerView.setAdapter(adapter);
        }
    }
}
