/*
 * Sends the query string from the launching screen to the server as a POST form field and lists
 * the members in the JSON reply. PerformNetworkRequest posts through RequestHandler on a
 * background thread. On the main thread, onPostExecute reads the "members" array and hands it to
 * refreshData, which fills arrayList and sets the adapter. A tap opens MemberFullDetailActivity
 * for the tapped member's family. Without a network connection no request is made and the list
 * stays empty.
 */
package com.ixlato.samaj84;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixlato.samaj84.adapter.ClickListener;
import com.ixlato.samaj84.adapter.RecyclerTouchListener;
import com.ixlato.samaj84.adapter.SearchMemberListAdapter;
import com.ixlato.samaj84.common.Util;
import com.ixlato.samaj84.model.Member;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the search built by SearchActivity on the server and lists the members found.
 */
public class SearchMemberListActivity extends AppCompatActivity {

    private String searchmember_url = "http://api.community.example/app/searchmember.php";

    /**
     * Received in the extras and passed on unchanged; a null value goes into the params map as is.
     */
    String query;
    ArrayList<Member> arrayList;
    SearchMemberListAdapter adapter;
    SuperRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_member_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Search Result");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            query = extras.getString("query");
        }

        // Created before the touch listener and the request, because the click handler and
        // refreshData share this one list.
        arrayList = new ArrayList<>();
        recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes arrayList, which matches the rows because the adapter wraps
                // this same list.
                Member member = arrayList.get(position);
                Intent intent = new Intent(getApplicationContext(), MemberFullDetailActivity.class);
                intent.putExtra("mainMemberMobileno", member.getMainMemberMobileno());
                intent.putExtra("mid", member.getMid());
                intent.putExtra("name", member.getFirstName() + " " + member.getLastName());
                intent.putExtra("fromMatrimony", false);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // The connectivity check only decides whether to try. A request that still fails returns
        // an empty string, and onPostExecute then logs the JSON error without telling the user.
        if (Util.isNetworkConnected(getApplicationContext())) {
            HashMap<String, String> params = new HashMap<>();
            params.put("query", query);
            PerformNetworkRequest request = new PerformNetworkRequest(searchmember_url, params);
            request.execute();
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_error), Toast.LENGTH_LONG).show();
        }
    }

    private void refreshData(JSONArray members) throws JSONException {
        for (int i = 0; i < members.length(); i++) {
            JSONObject obj = members.getJSONObject(i);
            Member member = new Member();
            // Every field is read with getString, so a missing key throws JSONException and ends
            // the loop. The members read so far stay in arrayList, but no adapter is set.
            member.setMid(Integer.parseInt(obj.getString("mid")));
            member.setMainMemberMobileno(obj.getString("mainmembermobileno"));
            member.setFirstName(obj.getString("firstname"));
            member.setMiddleName(obj.getString("middlename"));
            member.setLastName(obj.getString("lastname"));
            member.setNativeName(obj.getString("native"));
            arrayList.add(member);
        }
        // An empty array still gets an adapter, so the toast appears over an empty list.
        if (arrayList.isEmpty()) {
            Toast.makeText(getApplicationContext(), "No member found", Toast.LENGTH_LONG).show();
        }
        adapter = new SearchMemberListAdapter(getApplicationContext(), arrayList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Holds the URL and the form fields. doInBackground posts them off the main thread, and
     * onPostExecute parses the reply on the main thread.
     */
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String> {
        String url;
        HashMap<String, String> params;

        PerformNetworkRequest(String url, HashMap<String, String> params) {
            this.url = url;
            this.params = params;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // An empty reply, from any network or HTTP failure, makes this constructor throw,
                // so nothing is added and no adapter is set.
                JSONObject object = new JSONObject(s);
                JSONArray members = object.getJSONArray("members");
                refreshData(members);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(Void... voids) {
            return new RequestHandler().sendPostRequest(url, params);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
