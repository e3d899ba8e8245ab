/*
 * Shows a banner image and a pull-to-refresh list of news items fetched from the server with
 * Retrofit. onCreate sets up the list and starts the first fetch. Each later swipe calls
 * onRefresh, which runs the same fetch again. The asynchronous callbacks stop the refresh spinner,
 * then either bind a new adapter to the returned list or show an error toast.
 */
package com.ixlato.samaj84;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixlato.samaj84.adapter.AgricultureAdapter;
import com.ixlato.samaj84.adapter.DividerItemDecoration;
import com.ixlato.samaj84.model.News;
import com.ixlato.samaj84.service.ApiClient;
import com.ixlato.samaj84.service.ApiService;

import java.util.ArrayList;

import retrofit2.Response;

public class PragatiNewsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    SuperRecyclerView recyclerView;
    ArrayList<News> news;
    AgricultureAdapter adapter;
    DatabaseHelper dbHeplper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pragati_news);
        setToolbar();

        ImageView imageView = findViewById(R.id.imageView);
        Glide.with(this).load(R.drawable.pragatibanner).into(imageView);

        recyclerView = findViewById(R.id.list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Registering this activity makes a swipe gesture invoke onRefresh, which repeats the
        // network fetch.
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL_LIST));
        // The first load happens here; until the callback arrives the list has no adapter.
        getOnlinePragatiNews();
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }


    /**
     * Builds a service proxy on each call and enqueues the request, so the network work runs off
     * the main thread and the callbacks run on it.
     */
    private void getOnlinePragatiNews() {
        ApiService retrofitInterface = ApiClient.getClient().create(ApiService.class);
        retrofit2.Call<ArrayList<News>> call = retrofitInterface.getPragatiNews();
        call.enqueue(new retrofit2.Callback<ArrayList<News>>() {
            @Override
            public void onResponse(retrofit2.Call<ArrayList<News>> call, Response<ArrayList<News>> response) {
                // The spinner is cleared before checking the body, so it stops even when no data
                // came back.
                recyclerView.setRefreshing(false);
                // A null body, as on a non-2xx reply, leaves whatever list is already shown
                // unchanged.
                if (response.body() != null) {
                    news = response.body();
                    // A fresh adapter replaces the old one on every successful fetch rather than
                    // updating it in place.
                    adapter = new AgricultureAdapter(PragatiNewsActivity.this, news, "pragati");
                    recyclerView.setAdapter(adapter);
                }

            }

            @Override
            public void onFailure(retrofit2.Call<ArrayList<News>> call, Throwable t) {
                // Network or parsing failures end up here; the spinner stops and a long toast
                // reports the connection error.
                recyclerView.setRefreshing(false);
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onRefresh() {
        getOnlinePragatiNews();
    }
}
