/*
 * Takes a category and subcategory from the intent extras and queries their links from
 * DatabaseHelper. It shows them with an ImpLinksAdapter; the subcategory also serves as the action
 * bar title.
 */
package com.ixlato.samaj84;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixlato.samaj84.adapter.ImpLinksAdapter;
import com.ixlato.samaj84.model.Link;

import java.util.ArrayList;

/**
 * Lists the links of one category and subcategory; each row's visit button opens its URL.
 */
public class ImpLinksActivity extends AppCompatActivity {
    String category, subcategory;
    ArrayList<Link> arrayList;
    ImpLinksAdapter adapter;
    SuperRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imp_links);

        Bundle extras = getIntent().getExtras();
        // Without extras both fields stay null, so the title is null and the query runs with null
        // arguments.
        if (extras != null) {
            category = extras.getString("category");
            subcategory = extras.getString("subcategory");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(subcategory);

        arrayList = new ArrayList<>();
        recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        setUpLinks();
    }

    private void setUpLinks() {
        DatabaseHelper dbHeplper = DatabaseHelper.getInstance(getApplicationContext());
        Cursor cursor = dbHeplper.getImportantLinks(category, subcategory);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Link link = new Link();
                // Category and subcategory are copied from the extras, not from the cursor, whose
                // columns 0 to 2 carry only the name, URL and type.
                link.setCategory(category);
                link.setSubcategory(subcategory);
                link.setLinkname(cursor.getString(0));
                link.setLinkurl(cursor.getString(1));
                link.setLinktype(cursor.getString(2));
                arrayList.add(link);
            }
        }
        // The list is built once in onCreate, and the adapter is given the application context,
        // not the activity.
        adapter = new ImpLinksAdapter(getApplicationContext(), arrayList);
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
