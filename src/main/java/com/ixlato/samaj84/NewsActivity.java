/*
 * Fetches the news list through the Retrofit ApiService and shows it in a SuperRecyclerView; a
 * pull-to-refresh runs the same fetch again. Each reply that has a body replaces the adapter with
 * a new NewsAdapter on the received list. The screen therefore shows the list from the latest
 * successful download.
 */
package com.ixlato.samaj84;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixlato.samaj84.adapter.NewsAdapter;
import com.ixlato.samaj84.model.News;
import com.ixlato.samaj84.service.ApiClient;
import com.ixlato.samaj84.service.ApiService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the news feed from the server; swipe-to-refresh fetches it again.
 */
public class NewsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    SuperRecyclerView recyclerView;
    ArrayList<News> news;
    NewsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        getSupportActionBar().setTitle("News");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // This activity is the refresh listener, so a pull calls onRefresh, which calls
        // getOnlineNews.
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        getOnlineNews();
    }

    private void getOnlineNews() {
        ApiService retrofitInterface = ApiClient.getClient().create(ApiService.class);
        Call<ArrayList<News>> call = retrofitInterface.getNews();
        // enqueue runs the call off the main thread and delivers onResponse or onFailure back on
        // it, so both callbacks can touch the views.
        call.enqueue(new Callback<ArrayList<News>>() {
            @Override
            public void onResponse(Call<ArrayList<News>> call, Response<ArrayList<News>> response) {
                // The spinner stops before the body check, so it also stops for a reply without a
                // body, such as an HTTP error status. The old list then stays in place.
                recyclerView.setRefreshing(false);
                if (response.body() != null) {
                    news = response.body();
                    adapter = new NewsAdapter(NewsActivity.this, news);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<News>> call, Throwable t) {
                recyclerView.setRefreshing(false);
                // A failed request keeps whatever list was shown before and only shows the toast.
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onRefresh() {
        getOnlineNews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
