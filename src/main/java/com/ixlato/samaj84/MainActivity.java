/*
 * Home screen that wires a navigation drawer, an auto-cycling image slider filled from the local
 * homeimages table, and a set of button handlers that each open another screen. On create it
 * subscribes to a messaging topic, builds the slider, and caches the member ids from the local
 * database in membersList. When it is launched with the click_action extra set to updatedata, it
 * shows a progress dialog and runs NewUpdates. NewUpdates posts the stored update timestamp to the
 * server and writes each returned member row into the local database, updating ids already cached
 * and inserting the rest. After a run that parsed cleanly, it records the current time through
 * AddData. setUpProgressBar must run before updatedata, because NewUpdates shows and updates
 * pDialog.
 */
package com.ixlato.samaj84;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.ixlato.samaj84.adapter.CustomPagerAdapter;
import com.ixlato.samaj84.common.Util;
import com.ixlato.samaj84.model.HomeImage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * flag is cleared only when the update response fails JSON parsing, and onPostExecute reads it
     * to pick the toast. It is then reset to true so the next run starts from success.
     */
    boolean flag = true, check = false;
    private CustomPagerAdapter mCustomPagerAdapter;
    private SliderView mViewPager;
    /**
     * Holds the stored update timestamps. Their column-1 values become the strdate parameter of
     * each update request, and AddData appends a new row after a successful run.
     */
    LastUpdateHelper myDb;
    SessionManagement session;
    Dialog myDialog;
    private ProgressDialog pDialog;
    private static final String TAG_SUCCESS = "success";
    private static final String TAG_TOTAL = "total";
    public static String outFile;
    /**
     * Column name used to read each id from the cursor returned by getAllid when membersList is
     * built.
     */
    String CID = "mid";
    JSONParser jParser = new JSONParser();
    /**
     * membersList holds the ids already stored locally, as strings, so NewUpdates can choose
     * update or insert with contains. updatetotal collects the totals fetched by setpopup.
     */
    ArrayList<String> membersList, updatetotal;
    TextView totals;
    /**
     * Endpoint that both update tasks POST the strdate parameter to.
     */
    private static String url_update = "https://backend.example/84prajapatisamajapp/updateavailable.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // A failed topic subscription is swallowed, so the home screen still opens without
        // messaging.
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("common");
        } catch (Exception e) {
        }

        myDb = new LastUpdateHelper(this);
        membersList = new ArrayList<>();
        updatetotal = new ArrayList<>();
        myDialog = new Dialog(MainActivity.this);
        // The slider reads the database synchronously here, so it is filled before the screen is
        // shown.
        setViewPager();
        session = new SessionManagement(getApplicationContext());


        DatabaseHelper database = DatabaseHelper.getInstance(getApplicationContext());
        try {
            // Any exception while reading leaves membersList empty or partly filled. NewUpdates
            // then treats the missing ids as new and inserts those members instead of updating
            // them.
            Cursor c = database.getAllid();
            if (c != null) {
                while (c.moveToNext()) {
                    String cid = String.valueOf(c.getInt(c.getColumnIndex(CID)));
                    membersList.add(cid);
                }
                c.close();
            }
        } catch (Exception ex) {
            // donothing
        }

        // a notification's "updatedata" reaches here through SplashActivity
        if ("updatedata".equals(getIntent().getStringExtra("click_action"))) {
            // The dialog must exist before updatedata, because NewUpdates.onPreExecute calls
            // pDialog.show() on this field.
            setUpProgressBar();
            updatedata();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each branch launches one destination. Whichever item is chosen, the drawer is then
        // closed and true is returned, which marks the item as handled.
        if (id == R.id.nav_share) {
            try {
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "84 Samaj");
                // The shared text ends with a store link built from this app's own package name,
                // so the link follows the package if it is renamed.
                share.putExtra(
                        Intent.EXTRA_TEXT,
                        "\n" + "Hey, checkout 84 Samaj app" + "\n\n"
                                + "https://play.google.com/store/apps/details?id="
                                + this.getPackageName());
                startActivity(Intent.createChooser(share, "Select app"));

            } catch (Exception e) {

            }
        } else if (id == R.id.nav_feedback) {
            Intent intent = new Intent(this, FeedbackActivity.class);
            startActivity(intent);
        } else if (id == R.id.statisticNV) {
            Intent intent = new Intent(getApplicationContext(), StatisticActivity.class);
            startActivity(intent);
        } else if (id == R.id.developed_by) {
            try {
                Uri uri = Uri.parse("http://developer.example/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The two flags are distinct single bits, so adding them gives the same value as a
                // bitwise OR.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.nav_edit) {
            // Editing needs a connection. Logged-in users go straight to the edit screen, and
            // everyone else goes to login first.
            if (Util.isNetworkConnected(this)) {
                try {
                    if (session.isLoggedIn()) {
                        Intent intent = new Intent(this, EditLoginMemberDetailsActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_error), Toast.LENGTH_LONG)
                        .show();
            }
        } else if (id == R.id.privacy) {
            Intent intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
            startActivity(intent);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    void setViewPager() {
        mViewPager = findViewById(R.id.pager);

        ArrayList<HomeImage> list = new ArrayList<>();
        DatabaseHelper database = DatabaseHelper.getInstance(getApplicationContext());
        // Columns are read by position: 0 id, 1 title, 2 image link, 3 local image name, 4 type, 5
        // redirection data. The homeimages column order must therefore match this order.
        Cursor res = database.query("Select * From homeimages");
        if (res != null) {
            while (res.moveToNext()) {
                HomeImage homeImage = new HomeImage();
                homeImage.setId(res.getInt(0));
                homeImage.setTitle(res.getString(1));
                homeImage.setImagelink(res.getString(2));
                homeImage.setLocalimagename(res.getString(3));
                homeImage.setType(res.getString(4));
                homeImage.setRedirectiondata(res.getString(5));
                list.add(homeImage);
            }
            res.close();
        }
        // With no stored images, one built-in slide titled 84 Samaj with a fixed local image name
        // is added, so the adapter never gets an empty list.
        if (list.isEmpty()) {
            HomeImage homeImage = new HomeImage();
            homeImage.setId(1);
            homeImage.setTitle("84 Samaj");
            homeImage.setType("");
            homeImage.setRedirectiondata("");
            homeImage.setLocalimagename("xyzzzz");
            homeImage.setImagelink("");
            list.add(homeImage);
        }

        mCustomPagerAdapter = new CustomPagerAdapter(this, list);
        mViewPager.setSliderAdapter(mCustomPagerAdapter);
        mViewPager.setIndicatorAnimation(IndicatorAnimations.WORM); //set indicator animation by using SliderLayout.IndicatorAnimations. :WORM or THIN_WORM or COLOR or DROP or FILL or NONE or SCALE or SCALE_DOWN or SLIDE and SWAP!!
        mViewPager.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);

        mViewPager.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT);
        mViewPager.setIndicatorSelectedColor(Color.WHITE);
        mViewPager.setIndicatorUnselectedColor(Color.GRAY);
        // Slides advance every 4 seconds toward the right once startAutoCycle begins the timer.
        mViewPager.setScrollTimeInSec(4);
        mViewPager.startAutoCycle();
    }

    /**
     * Each handler below opens one screen and takes the clicked View, which is the signature a
     * layout onClick attribute needs.
     */
    public void aboutUsBtnClick(View view) {
        Intent intent = new Intent(getApplicationContext(), AboutUsActivity.class);
        startActivity(intent);
    }

    public void villagesBtnClick(View view) {
        Intent intent = new Intent(getApplicationContext(), VillageActivity.class);
        startActivity(intent);
    }

    public void newsBtnClick(View view) {
        Intent intent = new Intent(this, NewsActivity.class);
        startActivity(intent);
    }

    public void directoryBtnClick(View view) {
        Intent intent = new Intent(getApplicationContext(), DirectoryActivity.class);
        startActivity(intent);
    }

    public void searchBtnClick(View view) {
        Intent intent = new Intent(getApplicationContext(), SearchActivity.class);
        startActivity(intent);
    }

    public void matrimonyBtnClick(View view) {
        Intent intent = new Intent(getApplicationContext(), MatrimonySearchActivity.class);
        startActivity(intent);
    }

    public void businessBtnClick(View view) {
        Intent intent = new Intent(getApplicationContext(), BusinessActivity.class);
        startActivity(intent);
    }

    public void jobBtnClick(View view) {
        Intent intent = new Intent(this, JobActivity.class);
        startActivity(intent);
    }

    public void agricultureBtnClick(View view) {
        Intent intent = new Intent(getApplicationContext(), AgricultureActivity.class);
        startActivity(intent);
    }

    public void pragatiBtnClick(View view) {
        Intent intent = new Intent(getApplicationContext(),
                PragatiNewsActivity.class);
        startActivity(intent);
    }

    public void impLinksBtnClick(View view) {
        Intent intent = new Intent(getApplicationContext(), LinkCategoryActivity.class);
        startActivity(intent);
    }

    public void contactUsBtnClick(View view) {
        Intent intent = new Intent(getApplicationContext(), ContactUsActivity.class);
        startActivity(intent);
    }

    void setUpProgressBar() {
        pDialog = new ProgressDialog(this);
        pDialog.setTitle("Updating");
        pDialog.setMessage("Please wait....");
        // Horizontal style shows a bar, and it is made non-cancelable so the dialog stays up while
        // rows are written. onProgressUpdate later sets a percentage on it.
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setCancelable(false);
        pDialog.setIndeterminate(true);
    }

    public void updatedata() {
        // Returns at once. The network call and the database writes happen on the task's
        // background thread.
        new NewUpdates().execute();
    }

    public void AddData() {
        Date d = new Date();
        // The stored string, for example in the form yyyy-MM-dd HH:mm:ss, is what the next update
        // request reads back and sends as strdate.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(d);
        myDb.insertData(time);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the toolbar shows no option items.
        return true;
    }


    /**
     * Fetches only the total count of pending updates for the stored timestamp and appends it to
     * updatetotal. It does not touch member data or the UI.
     */
    class setpopup extends AsyncTask<String, String, String> {
        String tot;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            Cursor res = myDb.getAllData();
            StringBuffer buffer = new StringBuffer();
            // With no stored update rows, a fixed default timestamp is sent. With several rows,
            // their values are joined with no separator; two stored times give one 38-character
            // string.
            if (res.getCount() == 0) {
                buffer.append("2019-07-10 12:00:00");
            } else {
                while (res.moveToNext()) {
                    buffer.append(res.getString(1));
                }
            }
            res.close();
            String strDate = buffer.toString();
            List<NameValuePair> params1 = new ArrayList<NameValuePair>();
            params1.add(new BasicNameValuePair("strdate", strDate));
            JSONObject json = jParser.makeHttpRequest(url_update, "POST", params1);
            try {
                int total = json.getInt(TAG_TOTAL);
                tot = String.valueOf(total);

                updatetotal.add(tot);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {

        }
    }


    /**
     * Downloads changed members and writes them into the local database on a background thread,
     * showing percentage progress. The result toast and the timestamp recording happen in
     * onPostExecute.
     */
    class NewUpdates extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Relies on setUpProgressBar having created pDialog beforehand.
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            Cursor res = myDb.getAllData();
            StringBuffer buffer = new StringBuffer();
            // Builds strdate exactly as setpopup does, from the stored update rows or the fixed
            // default.
            if (res.getCount() == 0) {
                buffer.append("2019-07-10 12:00:00");
            } else {
                while (res.moveToNext()) {
                    buffer.append(res.getString(1));
                }
            }
            res.close();
            String strDate = buffer.toString();
            List<NameValuePair> params1 = new ArrayList<NameValuePair>();
            params1.add(new BasicNameValuePair("strdate", strDate));
            JSONObject json = jParser.makeHttpRequest(url_update, "POST", params1);
            try {
                int total = json.getInt(TAG_TOTAL);
                int success = json.getInt(TAG_SUCCESS);

                // If success is not 1, nothing is written and flag stays true, so onPostExecute
                // still shows success and stores a new timestamp.
                if (success == 1) {
                    // A fresh MainActivity is started before the rows are written, and this
                    // instance calls finish after the loop. onPostExecute still runs on this
                    // instance to dismiss the dialog and record the time.
                    Intent intent = new Intent(MainActivity.this.getApplicationContext(), MainActivity.class);
                    MainActivity.this.startActivity(intent);
                    JSONArray mJsonArray = json.getJSONArray("products");
                    for (int i = 0; i < mJsonArray.length(); i++) {
                        JSONObject jsonObject = mJsonArray.getJSONObject(i);


                        int done = i + 1;
                        // Integer percentage from the count of rows handled so far. With total
                        // 250, the 50th row gives 50*100/250 = 20.
                        publishProgress("" + done * 100 / total);

                        DatabaseHelper database = DatabaseHelper.getInstance(getApplicationContext());

                        // The mid string is checked against the ids cached in onCreate. Ids
                        // inserted during this loop are not added to membersList.
                        if (membersList.contains((jsonObject.getString("mid")))) {
                            // Fields are passed by position, so this key order has to follow the
                            // parameter order of updateData, and the same holds for insertData
                            // below.
                            database.updateData(jsonObject.getString("mid"),
                                    jsonObject.getString("familyid"),
                                    jsonObject.getString("mainmembermobileno"),
                                    jsonObject.getString("mobileno"),
                                    jsonObject.getString("firstname"),
                                    jsonObject.getString("middlename"),
                                    jsonObject.getString("grandfathername"),
                                    jsonObject.getString("lastname"),
                                    jsonObject.getString("mothername"),
                                    jsonObject.getString("password"),
                                    jsonObject.getString("relation"),
                                    jsonObject.getString("gender"),
                                    jsonObject.getString("dob"),
                                    jsonObject.getString("native"),
                                    jsonObject.getString("currentplace"),
                                    jsonObject.getString("mosal"),
                                    jsonObject.getString("piyar"),
                                    jsonObject.getString("shakh"),
                                    jsonObject.getString("educationtype"),
                                    jsonObject.getString("educationcategory"),
                                    jsonObject.getString("education"),
                                    jsonObject.getString("occupation"),
                                    jsonObject.getString("occupationaddress"),
                                    jsonObject.getString("residentialaddress"),
                                    jsonObject.getString("email"),
                                    jsonObject.getString("maritalstatus"),
                                    jsonObject.getString("height"),
                                    jsonObject.getString("weight"),
                                    jsonObject.getString("bloodgroup"),
                                    jsonObject.getString("imagelink"),
                                    jsonObject.getString("ismainmember"),
                                    jsonObject.getString("matrimony"),
                                    jsonObject.getString("rank"),
                                    jsonObject.getString("showcontact"),
                                    jsonObject.getString("validate"),
                                    jsonObject.getString("timestamp"),
                                    jsonObject.getString("updatedby"));

                        } else {
                            database.insertData(jsonObject.getString("mid"),
                                    jsonObject.getString("familyid"),
                                    jsonObject.getString("mainmembermobileno"),
                                    jsonObject.getString("mobileno"),
                                    jsonObject.getString("firstname"),
                                    jsonObject.getString("middlename"),
                                    jsonObject.getString("grandfathername"),
                                    jsonObject.getString("lastname"),
                                    jsonObject.getString("mothername"),
                                    jsonObject.getString("password"),
                                    jsonObject.getString("relation"),
                                    jsonObject.getString("gender"),
                                    jsonObject.getString("dob"),
                                    jsonObject.getString("native"),
                                    jsonObject.getString("currentplace"),
                                    jsonObject.getString("mosal"),
                                    jsonObject.getString("piyar"),
                                    jsonObject.getString("shakh"),
                                    jsonObject.getString("educationtype"),
                                    jsonObject.getString("educationcategory"),
                                    jsonObject.getString("education"),
                                    jsonObject.getString("occupation"),
                                    jsonObject.getString("occupationaddress"),
                                    jsonObject.getString("residentialaddress"),
                                    jsonObject.getString("email"),
                                    jsonObject.getString("maritalstatus"),
                                    jsonObject.getString("height"),
                                    jsonObject.getString("weight"),
                                    jsonObject.getString("bloodgroup"),
                                    jsonObject.getString("imagelink"),
                                    jsonObject.getString("ismainmember"),
                                    jsonObject.getString("matrimony"),
                                    jsonObject.getString("rank"),
                                    jsonObject.getString("showcontact"),
                                    jsonObject.getString("validate"),
                                    jsonObject.getString("timestamp"),
                                    jsonObject.getString("updatedby"));
                        }
                    }
                    finish();
                }
            } catch (JSONException e) {
                // Only a JSON error clears flag. That covers a missing key in any product, which
                // stops the loop with the earlier rows already written.
                flag = false;
                e.printStackTrace();
            }

            return null;
        }

        protected void onProgressUpdate(String... progress) {

            // Parses back the percentage string published from doInBackground.
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String file_url) {
            try {
                pDialog.dismiss();

                // On success, the current time is stored through AddData, so the next request
                // sends it as strdate.
                if (flag) {
                    Toast.makeText(getApplicationContext(), "Updated Successful", Toast.LENGTH_LONG).show();
                    AddData();
                } else {
                    // flag and check are reset on both paths, so a later run starts from the same
                    // state.
                    flag = true;
                    Toast.makeText(getApplicationContext(), "Problem Occured Try Again", Toast.LENGTH_LONG).show();
                }
                flag = true;
                check = false;
            } catch (Exception ex) {

            }
        }
    }

}
