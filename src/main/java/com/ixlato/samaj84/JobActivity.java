/*
 * Installs its own toolbar, then fetches the job list through the Retrofit ApiService and shows it
 * with AgricultureAdapter. The same getOnlineJobs call runs at start and on every pull-to-refresh.
 * Each reply replaces the whole adapter, and both callbacks stop the refresh indicator.
 */
package com.ixlato.samaj84;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixlato.samaj84.adapter.AgricultureAdapter;
import com.ixlato.samaj84.adapter.DividerItemDecoration;
import com.ixlato.samaj84.model.News;
import com.ixlato.samaj84.service.ApiClient;
import com.ixlato.samaj84.service.ApiService;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Lists job notices from the server; a swipe-to-refresh gesture fetches the whole list again.
 */
public class JobActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    SuperRecyclerView recyclerView;
    /**
     * Holds the list from the last successful reply; it is reassigned, never merged, on each load.
     */
    ArrayList<News> news;
    AgricultureAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job);
        setToolbar();

        recyclerView = findViewById(R.id.list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setRefreshListener(this);
        // The colours the pull-to-refresh indicator cycles through while a load runs.
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL_LIST));
        getOnlineJobs();
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Job");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns this toolbar only after setSupportActionBar, so the Up arrow
        // is enabled after installing it.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void getOnlineJobs() {
        ApiService retrofitInterface = ApiClient.getClient().create(ApiService.class);
        retrofit2.Call<ArrayList<News>> call = retrofitInterface.getJobs();
        call.enqueue(new retrofit2.Callback<ArrayList<News>>() {
            @Override
            public void onResponse(retrofit2.Call<ArrayList<News>> call, Response<ArrayList<News>> response) {
                // The indicator is stopped before the body check, so it stops even when the body
                // is null. In that case the previous list stays on screen and no message is shown.
                recyclerView.setRefreshing(false);
                if (response.body() != null) {
                    news = response.body();
                    adapter = new AgricultureAdapter(JobActivity.this, news, "job");
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ArrayList<News>> call, Throwable t) {
                // After a failed refresh, any earlier list stays visible under the message.
                recyclerView.setRefreshing(false);
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh repeats the full request; there is no paging or partial update.
        getOnlineJobs();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
