/*
 * Shows community statistics for one chosen village or for all villages together. onCreate fills a
 * spinner from village names in the local database, with "All" put first. Each spinner selection
 * posts the village name to the statistics endpoint on a background task. The JSON reply's
 * "emp_info" array is then written, row by row in a fixed order, into seven counter TextViews, and
 * villageName holds the current selection.
 */
package com.ixlato.samaj84;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticActivity extends AppCompatActivity {

    /**
     * Counter views filled by refreshData; each value is shown with two leading spaces.
     */
    TextView male, female, unmale, unfemale, villages, families, members;
    Spinner villageSpinner;
    ArrayList<String> villageList;
    DatabaseHelper dbHeplper;
    /**
     * Current selection; "All" is also entry 0 of villageList, so the two agree before any
     * selection is made.
     */
    String villageName = "All";
    private static final String url = "http://www.community-app.example/84prajapatisamajapp/getStatistics.php";
    private ProgressDialog pDialog;
    /**
     * Request codes that choose which RequestHandler method doInBackground calls; getStatistics
     * always passes the POST code.
     */
    static final int CODE_POST_REQUEST = 1025;
    static final int CODE_GET_REQUEST = 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic);

        male = findViewById(R.id.male);
        female = findViewById(R.id.female);
        unmale = findViewById(R.id.unmale);
        unfemale = findViewById(R.id.unfemale);
        villages = findViewById(R.id.villages);
        families = findViewById(R.id.families);
        members = findViewById(R.id.members);
        villageSpinner = findViewById(R.id.villageSpinner);

        villageList = new ArrayList<>();
        dbHeplper = DatabaseHelper.getInstance(getApplicationContext());
        setUpVillageSpinner();
        // Android normally reports the initial selection once after layout, so the "All"
        // statistics load without a tap; each later change sends a new request.
        villageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The adapter is built on villageList itself, so the position indexes it directly.
                villageName = villageList.get(position);
                getStatistics(villageName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

    }

    /**
     * Opens the database when the helper has no handle or a closed one, calling createDataBase
     * first; an IOException there is only printed and openDataBase still runs. Then it appends
     * every village name after "All" and binds the list to the spinner.
     */
    private void setUpVillageSpinner() {
        // "All" is inserted first so that position 0 stands for the whole community.
        villageList.add(0, "All");
        if (dbHeplper.myDataBase == null) {
            try {
                dbHeplper.createDataBase();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
            dbHeplper.openDataBase();
        } else {
            if (!dbHeplper.myDataBase.isOpen()) {
                try {
                    dbHeplper.createDataBase();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
                dbHeplper.openDataBase();
            }
        }
        try {
            // Column 0 of each row is taken as the name; if the query throws, the list keeps only
            // "All".
            Cursor cursor = dbHeplper.getVillages();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    villageList.add(cursor.getString(0));
                }
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Resets the selection to the first entry, "All".
        villageName = villageList.get(0);
        ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, R.id.text1, villageList);
        villageSpinner.setAdapter(adp);

    }

    /**
     * Each call starts a new task that sends the name as the "village" POST parameter; the reply
     * reaches refreshData through onPostExecute on the UI thread.
     */
    public void getStatistics(String vname) {
        HashMap<String, String> params = new HashMap<>();
        Log.e("village", vname);
        params.put("village", vname);
        PerformNetworkRequest request = new PerformNetworkRequest(url, params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Maps rows by position, each reading key "ca": 0 villages, 1 families, 2 members, 3 male, 4
     * female, 5 unmale, 6 unfemale; rows after 6 are ignored. With 5 rows, indices 0 to 4 fill the
     * first five views and unmale and unfemale show "  0". An empty array changes nothing.
     */
    private void refreshData(JSONArray emp_info) throws JSONException {
        for (int i = 0; i < emp_info.length(); i++) {
            JSONObject row = emp_info.getJSONObject(i);

            if (i == 0)
                villages.setText("  " + row.getString("ca"));
            if (i == 1)
                families.setText("  " + row.getString("ca"));
            if (i == 2)
                members.setText("  " + row.getString("ca"));
            if (i == 3)
                male.setText("  " + row.getString("ca"));
            if (i == 4)
                female.setText("  " + row.getString("ca"));
            // Tests the whole array's length, not i, so the same branch is taken on every pass.
            if (emp_info.length() <= 5) {
                unmale.setText("  0");
                unfemale.setText("  0");
            } else {
                if (i == 5)
                    unmale.setText("  " + row.getString("ca"));
                if (i == 6)
                    unfemale.setText("  " + row.getString("ca"));
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen; every other item is also reported as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Runs one request off the main thread and keeps a progress dialog, stored in the outer
     * pDialog, on screen until it ends.
     */
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String> {
        String url;
        HashMap<String, String> params;
        int requestCode;

        PerformNetworkRequest(String url, HashMap<String, String> params, int requestCode) {
            this.url = url;
            this.params = params;
            this.requestCode = requestCode;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(StatisticActivity.this);
            pDialog.setMessage("Loading...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            //hiding the progressbar after completion

            pDialog.dismiss();

            try {

                //getting the whole json object from the response
                JSONObject obj = new JSONObject(s);
                // A reply without "emp_info" or not valid JSON throws JSONException, caught below,
                // so the counters keep their previous values.
                refreshData(obj.getJSONArray("emp_info"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(Void... voids) {
            RequestHandler requestHandler = new RequestHandler();

            // Returns null when requestCode matches neither code.
            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            return null;
        }
    }
}
