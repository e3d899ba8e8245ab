/*
 * Builds an advanced member-search screen from picker fields filled by a local village table, a
 * fixed blood-group array and five remote lookup lists, plus free-text name and age fields.
 * onCreate seeds each list with "Any", loads villages synchronously through DatabaseHelper and,
 * only when a network is available, starts one AsyncTask per remote list. Each task's
 * onPostExecute passes its JSON array to a refresh method that appends the entries and attaches
 * the picker dialog. Choosing an education type re-fetches categories, and choosing a category
 * re-fetches educations. searchBtnClick turns the field texts into LIKE patterns and an age range,
 * composes one SQL SELECT and sends it to SearchMemberListActivity under the extra "query".
 */
package com.ixlato.samaj84;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlato.samaj84.common.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity keeps every filter value as the visible text of a TextView, so the text shown in a
 * field is exactly what searchBtnClick reads back.
 */
public class SearchActivity extends AppCompatActivity {

    /**
     * These TextViews act as pickers: a click opens a single-choice dialog and the chosen item
     * becomes the field's text, which is later turned into a LIKE pattern.
     */
    TextView currentPlaceSpinner,statusSpinner,educationtypeSP,educationcategorySP,educationSP,villageSpinner,bloodgroupSP;

    //the server URL to perform the requests
    private String cities_url = "http://api.community.example/app/getCurrentPlaceAll.php";
    /**
     * GET endpoint whose JSON response is read under the key "maritalstatus".
     */
    private String maritalstatus_url = "http://api.community.example/app/getmaritalstatus.php";
    private String educationtype_url = "http://api.community.example/app/geteducationtype.php";
    /**
     * POST endpoint that receives the selected education type as a parameter and returns an array
     * under "educationcategory".
     */
    private String educationcategory_url = "http://api.community.example/app/geteducationcategory.php";
    private String education_url = "http://api.community.example/app/geteducation.php";

    /**
     * The same list objects are handed to the dialog adapters, so entries appended after a fetch
     * appear the next time a dialog is built; index 0 always holds "Any".
     */
    final ArrayList<String> currentPlaceList = new ArrayList<>();
    final ArrayList<String> statusList = new ArrayList<>();
    final ArrayList<String> educationtypelist = new ArrayList<>();
    final ArrayList<String> educationcategorylist = new ArrayList<>();
    final ArrayList<String> educationlist = new ArrayList<>();

    /**
     * Unlike the other lists it is created in onCreate, and that must happen before setSpinners or
     * the add of "Any" would throw.
     */
    ArrayList<String> villageList;
    /**
     * "Any" is first so the blood-group picker can clear the filter; searchBtnClick maps "Any" to
     * the match-all pattern.
     */
    String [] bloodgroup = new String[]{"Any","O+","O-","A+","A-","B+","B-","AB+","AB-"};

    //network request code
    static final int CODE_GET_REQUEST = 1024;
    /**
     * Only compared inside the doInBackground methods to pick sendPostRequest over sendGetRequest;
     * any other code makes the task return null.
     */
    static final int CODE_POST_REQUEST = 1025;

    /**
     * Seeds each list with "Any" before any fetch can append to it, so the wildcard choice always
     * stays at index 0 whatever the server returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        getSupportActionBar().setTitle("એડવાન્સ સર્ચ");
        // Keeps the keyboard hidden on entry, since most fields are pickers rather than text
        // inputs.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        currentPlaceSpinner = findViewById(R.id.currentPlaceSpinner);
        currentPlaceList.add(0,"Any");

        statusSpinner = findViewById(R.id.maritalStatus);
        statusList .add(0,"Any");

        educationtypeSP = findViewById(R.id.educationTypeSP);
        educationtypelist.add(0,"Any");

        educationcategorySP = findViewById(R.id.educationTypeCategorySP);
        educationcategorylist.add(0,"Any");

        educationSP = findViewById(R.id.educationSP);
        educationlist.add(0,"Any");

        villageList = new ArrayList<>();

        // Village and blood-group pickers get their listeners here unconditionally; the other five
        // pickers get theirs only in the refresh methods after a successful fetch.
        setSpinners();

        // With no network none of the five requests run, those lists hold just "Any", and their
        // fields have no click listener, so tapping them does nothing.
        if (Util.isNetworkConnected(getApplicationContext())) {

            getCity();
            getMaritalstatus();
            getEducationType();
            // Posts whatever education type text the field shows at this point.
            getEducationCategoty();
            getEducation();
        }
    }

    /**
     * Loads villages from the local database and wires the village and blood-group dialogs; these
     * two pickers work offline.
     */
    void setSpinners()
    {
        villageSpinner = findViewById(R.id.villageSpinner);

        // DatabaseHelper is a shared instance; the null check below opens its database only on
        // first use.
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance( getApplicationContext());

        villageList.add(0,"Any");
        try{
            // createDataBase runs only when no database handle exists yet, and an IOException from
            // it is ignored so openDataBase is still attempted.
            if( databaseHelper.myDataBase == null ) {
                try {
                    databaseHelper.createDataBase();
                } catch (IOException ioe) {
                }
                databaseHelper.openDataBase();
            }
            // Column 0 of each row is taken as the village name and appended after "Any", in
            // cursor order.
            Cursor cursor = databaseHelper.getVillages();

            if( cursor != null) {
                while (cursor.moveToNext()) {
                    villageList.add( cursor.getString(0));
                }
                cursor.close();
            }
        }catch (Exception e)
        {

        }

       villageSpinner.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                AlertDialog.Builder builderSingle = new AlertDialog.Builder( SearchActivity.this);
                builderSingle.setTitle("Select Village ");

                // The adapter wraps villageList directly, so the dialog always shows the list's
                // current contents.
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>( SearchActivity.this, android.R.layout.select_dialog_singlechoice,villageList);

                builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // Choosing an item only changes the field text; the dialog closes after the click
                // and the value is read later by searchBtnClick.
                builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String strName = arrayAdapter.getItem(which);

                        villageSpinner.setText(strName);
                    }
                });

                builderSingle.show();
            }
        });
        bloodgroupSP = findViewById(R.id.bloodgroupSP);

        // Same dialog pattern as the village picker, but backed by the fixed bloodgroup array.
        bloodgroupSP.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                AlertDialog.Builder builderSingle = new AlertDialog.Builder( SearchActivity.this);
                builderSingle.setTitle("Select Blood Group ");

                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>( SearchActivity.this, android.R.layout.select_dialog_singlechoice,bloodgroup);

                builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String strName = arrayAdapter.getItem(which);

                        bloodgroupSP.setText(strName);
                    }
                });

                builderSingle.show();
            }
        });
    }

    // doubles backslashes and quotes so a value stays inside its SQL string literal
    private static String escapeSql(String value) {
        // Backslashes are doubled first so the quote pass does not touch them; for example
        // "O'Neil%" becomes "O''Neil%" and a single backslash becomes two.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    // reads an age as a whole number, falling back to the given default
    private static String ageValue(String value, String fallback) {
        try {
            // Trims before parsing, so " 25 " gives "25"; text like "abc" or a value beyond int
            // range such as "99999999999" throws and yields the fallback.
            return String.valueOf(Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Reads every filter, turns "Any" or empty values into "%" and the others into prefix
     * patterns, then builds the query and opens the result list.
     */
    public void searchBtnClick(View v)
    {
        EditText nameTV = findViewById(R.id.nameTV);
        EditText ageTV = findViewById(R.id.ageTV);
        EditText ageTV2 = findViewById(R.id.ageTV2);
        RadioGroup genderRG = findViewById(R.id.genderRG);

        String name = nameTV.getText().toString();
        String agefrom = ageTV.getText().toString();
        String ageTo = ageTV2.getText().toString();
        String strgender = "";
        // getCheckedRadioButtonId returns -1 when no radio button is checked, so the gender filter
        // then stays empty and becomes "%".
        int genderid = genderRG.getCheckedRadioButtonId();
        if( genderid >=0 ) {
            RadioButton rd = findViewById(genderid);
            strgender = rd.getText().toString();
        }

        String place = currentPlaceSpinner.getText().toString();
        String educationtypeStr = educationtypeSP.getText().toString();
        // This local String shadows the bloodgroup array field for the rest of the method.
        String bloodgroup = bloodgroupSP.getText().toString();
        String statusStr = statusSpinner.getText().toString();

        String educationcategoryStr = educationcategorySP.getText().toString();
        String educationStr = educationSP.getText().toString();

        // Each picker value becomes a prefix pattern: "Any" gives "%" (matches everything) and,
        // for example, "Rajkot" gives "Rajkot%", which also matches longer values starting with
        // those letters.
        String native1 = villageSpinner.getText().toString();
        if( native1.equals("Any") ) {
            native1 = "%";
        }else{
            native1 = native1 + "%";
        }

        if( statusStr.equals("Any") ) {
            statusStr = "%";
        }else{
            statusStr = statusStr+ "%";
        }

        if( place.equals("Any") ) {
            place = "%";
        }else{
            place = place + "%";
        }

        // Name is free text, so an empty field rather than "Any" means no filter; "Ra" becomes
        // "Ra%" and matches "Raj" and "Ramesh".
        if( name.isEmpty()) {
            name = "%";
        }else{
            name = name + "%";
        }

        // Missing or unreadable ages fall back to 0 and 100, so the range defaults to 0 through
        // 100; "18" and "" give BETWEEN 18 AND 100.
        if( agefrom.isEmpty() ) {
            agefrom = "0";
        }else{
            agefrom = ""+ ageValue(agefrom, "0");
        }

        if( ageTo.isEmpty() ) {
            ageTo = "100";
        }else{
            ageTo = ""+ ageValue(ageTo, "100");
        }

        if( educationtypeStr.equals("Any") ) {
            educationtypeStr = "%";
        }else{
            educationtypeStr = educationtypeStr + "%";
        }

        if( educationcategoryStr.equals("Any") ) {
            educationcategoryStr = "%";
        }else{
            educationcategoryStr = educationcategoryStr + "%";
        }

        if( educationStr.equals("Any") ) {
            educationStr = "%";
        }else{
            educationStr = educationStr + "%";
        }

        if( bloodgroup.equals("Any") ) {
            bloodgroup = "%";
        }else{
            bloodgroup = bloodgroup + "%";
        }

        // Gender text comes from the checked radio button's label, so the pattern compares against
        // that label text.
        if( strgender.isEmpty() ) {
            strgender = "%";
        }else{
            strgender = strgender+ "%";
        }

        // Every text value goes through escapeSql before being quoted; the ages are not quoted
        // because ageValue has already reduced them to digits or a default. age1 is the difference
        // in calendar years from dob, and HAVING filters on that computed alias.
        String sql = "SELECT mid,mainmembermobileno,firstname,middlename,lastname,shakh,native,(YEAR(CURRENT_DATE) - YEAR(dob))as age1 FROM memberdetails WHERE firstname LIKE '" + escapeSql(name) + "' AND native LIKE '" + escapeSql(native1) + "' AND currentplace LIKE '" + escapeSql(place) + "'  AND gender LIKE '" + escapeSql(strgender) + "' AND bloodgroup LIKE '" + escapeSql(bloodgroup) +"' AND educationtype LIKE '" + escapeSql(educationtypeStr) + "' AND educationcategory LIKE '" + escapeSql(educationcategoryStr) +"'AND education LIKE '" + escapeSql(educationStr) +"' AND maritalstatus LIKE '" + escapeSql(statusStr) + "'  HAVING age1 BETWEEN " + agefrom  + " AND " + ageTo + " order by firstname asc ";
        Intent memberListIntent = new Intent(getApplicationContext(),SearchMemberListActivity.class);
        // The whole SQL text travels as the "query" extra; this activity runs no query itself.
        memberListIntent.putExtra("query",sql);
        startActivity(memberListIntent);

        // Called right after startActivity so the slide animation applies to the transition just
        // started.
        overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
    }

    /**
     * Starts a GET for current places; the result is handled asynchronously by
     * PerformNetworkRequest.onPostExecute.
     */
    public void getCity()
    {

        PerformNetworkRequest request = new PerformNetworkRequest(cities_url, null, CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Appends each "currentplace" string after "Any" without clearing, since this list is fetched
     * once per activity creation.
     */
    private void refreshData(JSONArray clist) throws JSONException{

        for (int i = 0; i < clist.length(); i++) {
            JSONObject obj = clist.getJSONObject(i);
            currentPlaceList.add( obj.getString("currentplace"));

            // The listener is set on every pass, with each one reading the same list, so the last
            // one set stays; an empty array leaves the field without a listener.
            currentPlaceSpinner.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    AlertDialog.Builder builderSingle = new AlertDialog.Builder( SearchActivity.this);
                    builderSingle.setTitle("Select Current Place");

                    // Built on each click, so the dialog reflects the list as it stands at that
                    // moment.
                    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>( SearchActivity.this, android.R.layout.select_dialog_singlechoice,currentPlaceList);
                    builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String strName = arrayAdapter.getItem(which);

                            currentPlaceSpinner.setText(strName);
                        }
                    });
                    builderSingle.show();
                }
            });

        }
    }

    /**
     * Fetches current places off the main thread and feeds the result to refreshData; the other
     * request classes below follow the same shape with a different JSON key and refresh method.
     */
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String> {
        String url;
        HashMap<String, String> params;
        int requestCode;

        //constructor to initialize values
        PerformNetworkRequest(String url, HashMap<String, String> params, int requestCode) {
            this.url = url;
            this.params = params;
            this.requestCode = requestCode;
        }

        //this method will give the response from the request
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                //converting response to json object
                JSONObject object = new JSONObject(s);

                    // The response must be an object holding an array under "currentplace"; any
                    // other shape throws JSONException, which is only printed, leaving the list
                    // unchanged.
                    JSONArray clist = object.getJSONArray("currentplace");

                    refreshData(clist);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //the network operation will be performed in background
        @Override
        protected String doInBackground(Void... voids) {
            // Runs on a background thread; the returned string becomes the argument of
            // onPostExecute on the main thread.
            RequestHandler requestHandler = new RequestHandler();

            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            // Reached only for a request code other than the two constants, in which case
            // onPostExecute receives null.
            return null;
        }
    }

    /**
     * Starts a GET for marital statuses; PerformNetworkRequestMS hands the result to
     * refreshDataMS.
     */
    public void getMaritalstatus()
    {

        PerformNetworkRequestMS request = new PerformNetworkRequestMS(maritalstatus_url, null, CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Appends without clearing, like refreshData, because marital statuses are fetched only once
     * from onCreate.
     */
    private void refreshDataMS(JSONArray clist) throws JSONException{

        for (int i = 0; i < clist.length(); i++) {
            JSONObject obj = clist.getJSONObject(i);
            statusList.add( obj.getString("maritalstatus"));

            statusSpinner.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    AlertDialog.Builder builderSingle = new AlertDialog.Builder( SearchActivity.this);
                    builderSingle.setTitle("Select Marital Status ");

                    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>( SearchActivity.this, android.R.layout.select_dialog_singlechoice,statusList);
                    builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String strName = arrayAdapter.getItem(which);

                            statusSpinner.setText(strName);
                        }
                    });
                    builderSingle.show();
                }
            });

        }
    }

    /**
     * Same request flow as PerformNetworkRequest, reading the array under "maritalstatus" and
     * refreshing statusList.
     */
    private class PerformNetworkRequestMS extends AsyncTask<Void, Void, String> {
        String url;
        HashMap<String, String> params;
        int requestCode;

        //constructor to initialize values
        PerformNetworkRequestMS(String url, HashMap<String, String> params, int requestCode) {
            this.url = url;
            this.params = params;
            this.requestCode = requestCode;
        }

        //this method will give the response from the request
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                //converting response to json object
                JSONObject object = new JSONObject(s);

                // A missing "maritalstatus" key throws JSONException, which is printed and leaves
                // statusList at its earlier contents.
                JSONArray clist = object.getJSONArray("maritalstatus");

                refreshDataMS(clist);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //the network operation will be performed in background
        @Override
        protected String doInBackground(Void... voids) {
            RequestHandler requestHandler = new RequestHandler();

            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            return null;
        }
    }

    /**
     * Starts a GET for education types; their picker also drives the category and education
     * reloads.
     */
    public void getEducationType()
    {

        PerformNetworkRequestET request = new PerformNetworkRequestET(educationtype_url, null, CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Appends types after "Any" without clearing; the dialog handler set here cascades into the
     * two dependent lists.
     */
    private void refreshDataET(JSONArray clist) throws JSONException{

        for (int i = 0; i < clist.length(); i++) {
            JSONObject obj = clist.getJSONObject(i);
            educationtypelist.add( obj.getString("educationtype"));

            educationtypeSP.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    AlertDialog.Builder builderSingle = new AlertDialog.Builder( SearchActivity.this);
                    builderSingle.setTitle("Select Education Type ");

                    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>( SearchActivity.this, android.R.layout.select_dialog_singlechoice,educationtypelist);
                    builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                        }
                    });

                    builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String strName = arrayAdapter.getItem(which);

                            // The text is set before getEducationCategoty runs, because that
                            // method posts the field's current text as the educationtype
                            // parameter.
                            educationtypeSP.setText(strName);
                            if(!educationtypeSP.getText().equals("Any")) {
                                getEducationCategoty();
                                // Both dependent fields go back to "Any" so a category or
                                // education from the old type is not kept in the filter.
                                educationcategorySP.setText("Any");
                                educationSP.setText("Any");
                            }else{
                                educationcategorySP.setText("Any");
                                educationSP.setText("Any");
                            }

                        }
                    });
                    builderSingle.show();
                }
            });

        }
    }

    /**
     * Same request flow, reading "educationtype" and refreshing educationtypelist.
     */
    private class PerformNetworkRequestET extends AsyncTask<Void, Void, String> {
        String url;
        HashMap<String, String> params;
        int requestCode;

        //constructor to initialize values
        PerformNetworkRequestET(String url, HashMap<String, String> params, int requestCode) {
            this.url = url;
            this.params = params;
            this.requestCode = requestCode;
        }

        //this method will give the response from the request
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                //converting response to json object
                JSONObject object = new JSONObject(s);

                JSONArray clist = object.getJSONArray("educationtype");

                refreshDataET(clist);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //the network operation will be performed in background
        @Override
        protected String doInBackground(Void... voids) {
            RequestHandler requestHandler = new RequestHandler();

            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            return null;
        }
    }

    /**
     * Sends the selected education type as the POST parameter "educationtype"; called from
     * onCreate and again whenever a type is chosen.
     */
    public void getEducationCategoty()
    {
        HashMap<String,String> map = new HashMap<>();
        map.put("educationtype",educationtypeSP.getText().toString());
        PerformNetworkRequestEC request = new PerformNetworkRequestEC(educationcategory_url, map, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Category lists depend on the chosen type, so each response replaces the list instead of
     * appending to it.
     */
    private void refreshDataEC(JSONArray clist) throws JSONException{
        educationcategorylist.clear();
        // Re-adds "Any" after clearing so the wildcard stays at index 0; an empty response leaves
        // only "Any" and sets no new listener.
        educationcategorylist.add("Any");
        for (int i = 0; i < clist.length(); i++) {
            JSONObject obj = clist.getJSONObject(i);
            educationcategorylist.add( obj.getString("educationcategory"));

            educationcategorySP.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    AlertDialog.Builder builderSingle = new AlertDialog.Builder( SearchActivity.this);
                    builderSingle.setTitle("Select Education Category ");

                    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>( SearchActivity.this, android.R.layout.select_dialog_singlechoice,educationcategorylist);
                    builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                        }
                    });

                    builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String strName = arrayAdapter.getItem(which);

                            // Set before getEducation, which posts this field's text as the
                            // "educationcategory" parameter.
                            educationcategorySP.setText(strName);
                            if(!educationcategorySP.getText().equals("Any")) {
                                getEducation();
                                educationSP.setText("Any");
                            }else{
                                educationSP.setText("Any");
                            }

                        }
                    });
                    builderSingle.show();
                }
            });

        }
    }

    /**
     * Same request flow, reading "educationcategory" and refreshing educationcategorylist.
     */
    private class PerformNetworkRequestEC extends AsyncTask<Void, Void, String> {
        String url;
        HashMap<String, String> params;
        int requestCode;

        //constructor to initialize values
        PerformNetworkRequestEC(String url, HashMap<String, String> params, int requestCode) {
            this.url = url;
            this.params = params;
            this.requestCode = requestCode;
        }

        //this method will give the response from the request
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                //converting response to json object
                JSONObject object = new JSONObject(s);

                JSONArray clist = object.getJSONArray("educationcategory");

                refreshDataEC(clist);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //the network operation will be performed in background
        @Override
        protected String doInBackground(Void... voids) {
            RequestHandler requestHandler = new RequestHandler();

            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            return null;
        }
    }

    /**
     * Posts both the type and category currently shown, so educations are filtered by the pair;
     * called from onCreate and after each category choice.
     */
    public void getEducation()
    {
        HashMap<String,String> map = new HashMap<>();
        map.put("educationtype",educationtypeSP.getText().toString());
        map.put("educationcategory",educationcategorySP.getText().toString());
        PerformNetworkRequestE request = new PerformNetworkRequestE(education_url, map, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Replaces the education list on each response, for the same reason as refreshDataEC.
     */
    private void refreshDataE(JSONArray clist) throws JSONException{

        educationlist.clear();
        educationlist.add("Any");
        for (int i = 0; i < clist.length(); i++) {
            JSONObject obj = clist.getJSONObject(i);
            educationlist.add( obj.getString("education"));

            educationSP.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    AlertDialog.Builder builderSingle = new AlertDialog.Builder( SearchActivity.this);
                    builderSingle.setTitle("Select Education ");

                    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>( SearchActivity.this, android.R.layout.select_dialog_singlechoice,educationlist);
                    builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                        }
                    });

                    builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String strName = arrayAdapter.getItem(which);

                            // Education is the last level of the chain, so choosing one triggers
                            // no further request.
                            educationSP.setText(strName);

                        }
                    });
                    builderSingle.show();
                }
            });

        }
    }

    /**
     * Same request flow, reading "education" and refreshing educationlist.
     */
    private class PerformNetworkRequestE extends AsyncTask<Void, Void, String> {
        String url;
        HashMap<String, String> params;
        int requestCode;

        //constructor to initialize values
        PerformNetworkRequestE(String url, HashMap<String, String> params, int requestCode) {
            this.url = url;
            this.params = params;
            this.requestCode = requestCode;
        }

        //this method will give the response from the request
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                //converting response to json object
                JSONObject object = new JSONObject(s);

                // A response lacking the "education" key throws and is only printed, leaving
                // educationlist as it was.
                JSONArray clist = object.getJSONArray("education");

                refreshDataE(clist);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //the network operation will be performed in background
        @Override
        protected String doInBackground(Void... voids) {
            RequestHandler requestHandler = new RequestHandler();

            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            return null;
        }
    }

    /**
     * Only the action-bar home item closes the screen; the return value reports every item as
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        // Returning true for all items means no other menu handling runs after this method.
        return true;
    }
}
