/*
 * Lists the subcategories stored locally for one link category and opens ImpLinksActivity with
 * that category and the tapped subcategory. The category extra is read first because the title,
 * the query in setUpSubCategories and the click handler all use that field. The click handler also
 * indexes the same arrayList that the adapter shows.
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
import com.ixlato.samaj84.adapter.LinkSubCategoryAdapter;
import com.ixlato.samaj84.adapter.RecyclerTouchListener;
import com.ixlato.samaj84.model.Link;

import java.util.ArrayList;

/**
 * Lists the subcategories of the link category given in the "category" extra. Tapping one opens
 * its links.
 */
public class LinkSubCategoryActivity extends AppCompatActivity {
    /**
     * Null when the Intent has no extras or no "category" key; it is then passed as is to the
     * title, the database query and the next screen.
     */
    String category;
    ArrayList<Link> arrayList;
    LinkSubCategoryAdapter adapter;
    SuperRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_sub_category);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            category = extras.getString("category");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(category);

        arrayList = new ArrayList<>();
        recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        setUpSubCategories();
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getApplicationContext(), ImpLinksActivity.class);
                intent.putExtra("category", category);
                // A tapped position maps straight to an entry of arrayList because the adapter was
                // built on this same list.
                intent.putExtra("subcategory", arrayList.get(position).getSubcategory());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    private void setUpSubCategories() {
        DatabaseHelper dbHeplper = DatabaseHelper.getInstance(getApplicationContext());
        Cursor cursor = dbHeplper.getLinkSubCategory(category);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Link link = new Link();
                link.setCategory(category);
                // Only column 1 of each row is read; the category is taken from the extra, not
                // from the cursor.
                link.setSubcategory(cursor.getString(1));
                arrayList.add(link);
            }
        }
        // The adapter is set even when the cursor is null or empty, and the screen then shows an
        // empty list.
        adapter = new LinkSubCategoryAdapter(getApplicationContext(), arrayList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
