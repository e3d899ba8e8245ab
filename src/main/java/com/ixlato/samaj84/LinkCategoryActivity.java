/*
 * Reads the link categories from DatabaseHelper into Link objects that carry only a category, and
 * shows them with LinkCategoryAdapter. A RecyclerTouchListener reports taps by position, and the
 * tapped row opens LinkSubCategoryActivity. Positions are looked up in arrayList, so it must hold
 * the same entries, in the same order, as the adapter shows.
 */
package com.ixlato.samaj84;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixlato.samaj84.adapter.ClickListener;
import com.ixlato.samaj84.adapter.LinkCategoryAdapter;
import com.ixlato.samaj84.adapter.RecyclerTouchListener;
import com.ixlato.samaj84.model.Link;

import java.util.ArrayList;

/**
 * Lists the important-link categories from the local database. Tapping one opens its
 * subcategories.
 */
public class LinkCategoryActivity extends AppCompatActivity {
    /**
     * Filled once by setUpCategories; tap positions index into it directly.
     */
    ArrayList<Link> arrayList;
    LinkCategoryAdapter adapter;
    SuperRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_category);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Important Links");

        arrayList = new ArrayList<>();
        recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        setUpCategories();
        // Taps are caught by a touch listener on the whole RecyclerView, not per row in the
        // adapter; a long press does nothing.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getApplicationContext(), LinkSubCategoryActivity.class);
                // Only the category is forwarded, under the "category" extra.
                intent.putExtra("category", arrayList.get(position).getCategory());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    private void setUpCategories() {
        DatabaseHelper dbHeplper = DatabaseHelper.getInstance(getApplicationContext());
        Cursor cursor = dbHeplper.getLinkCategory();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Link link = new Link();
                // Column 1 holds the category name; no other column is read.
                link.setCategory(cursor.getString(1));
                arrayList.add(link);
            }
        }
        // The adapter gets the same list the click handler indexes, which keeps positions aligned.
        adapter = new LinkCategoryAdapter(getApplicationContext(), arrayList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item; only Up closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
