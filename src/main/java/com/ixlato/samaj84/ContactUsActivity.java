/*
 * Fetches the contact-us page content from a remote JSON endpoint and shows it in a WebView.
 * onCreate checks connectivity and starts the setUpContactUs task, or shows an error toast when
 * offline. The task shows a progress dialog and runs a GET request in the background, collecting
 * each "content" string into arrayList. When it finishes, it dismisses the dialog and renders the
 * first entry. arrayList is written only in doInBackground and read in onPostExecute, which runs
 * afterwards on the UI thread.
 */
package com.ixlato.samaj84;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlato.samaj84.common.Util;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsActivity extends AppCompatActivity {

    // Progress Dialog
    private ProgressDialog pDialog;

    // Creating JSON Parser object
    JSONParser jParser = new JSONParser();

    /**
     * Created in onCreate before the task starts, so doInBackground can append to it without a
     * null check.
     */
    ArrayList<String> arrayList;
    WebView webView;


    // url to get the contact us content
    private static String url_contact_us = "https://directory.example/api/getContactus.php";

    // JSON Node names
    private static final String TAG_SUCCESS = "success";
    /**
     * Expected response: success equal to 1, plus a products array whose objects each hold a
     * content string.
     */
    private static final String TAG_PRODUCTS = "products";
    private static final String TAG_CONTENT = "content";

    // products JSONArray
    JSONArray products = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Contact Us");
        }

        webView = findViewById(R.id.webView);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.setHorizontalScrollBarEnabled(false);
        // The list must exist before execute, because the background task appends to it.
        arrayList = new ArrayList<>();
        if (Util.isNetworkConnected(ContactUsActivity.this)) {
            new setUpContactUs().execute();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Background Async Task to load the contact us content by making HTTP Request
     * */
    class setUpContactUs extends AsyncTask<String, String, String> {
        /**
         * Before starting background thread Show Progress Dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is cancelable: Back dismisses it but does not stop the request.
            pDialog = new ProgressDialog(ContactUsActivity.this);
            pDialog.setMessage("Loading...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        /**
         * getting the contact us content from url
         * */
        protected String doInBackground(String... args) {
            // Building Parameters
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            // getting JSON string from URL
            JSONObject json = jParser.makeHttpRequest(url_contact_us, "GET", params);

            // Logs the whole response under the "Contact us: " tag.
            Log.d("Contact us: ", json.toString());

            try {
                // Checking for SUCCESS TAG
                int success = json.getInt(TAG_SUCCESS);

                // Any other success value leaves arrayList empty and the page blank.
                if (success==1) {
                    products = json.getJSONArray(TAG_PRODUCTS);

                    for (int i = 0; i < products.length(); i++) {
                        JSONObject c = products.getJSONObject(i);

                        // Storing each json item in variable
                        String name = c.getString(TAG_CONTENT);
                        arrayList.add(name);
                    }
                }
            } catch (JSONException e) {
                // A missing key stops parsing at that point; entries already added are still
                // shown.
                e.printStackTrace();
            }

            // The return value is unused; onPostExecute reads arrayList instead.
            return null;
        }

        /**
         * After completing background task Dismiss the progress dialog
         * **/
        protected void onPostExecute(String file_url) {
            // The dialog is dismissed before rendering, so it closes even when nothing arrived.
            pDialog.dismiss();

            if (arrayList != null && arrayList.size() > 0) {
                // Unlike the database-backed screens, this one adds no font style header.
                webView.loadDataWithBaseURL("file:///android_asset/", arrayList.get(0), "text/html", "UTF-8", null);
            }
        }
    }

}
