/*
 * Lists the businesses of one category read from the local database, and opens
 * BusinessDetailActivity when a row is tapped. onCreate reads the category from the intent, sets
 * up a vertical list and fills arrayList through setRecyclerview. It then attaches a touch
 * listener that maps the tapped position back into arrayList, so the list and the adapter must
 * keep the same order. The detail screen receives the row's id, category and company name under
 * the keys it reads.
 */
package com.ixlato.samaj84;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixlato.samaj84.adapter.BusinessDirectoryAdapter;
import com.ixlato.samaj84.adapter.ClickListener;
import com.ixlato.samaj84.adapter.RecyclerTouchListener;
import com.ixlato.samaj84.model.BusinessDirectory;

import java.util.ArrayList;

public class BusinessDirectoryActivity extends AppCompatActivity {

    BusinessDirectoryAdapter adapter;
    SuperRecyclerView recyclerView;
    /**
     * Backing list for the adapter; row positions from the touch listener index into it directly.
     */
    ArrayList<BusinessDirectory> arrayList;
    /**
     * Category name from the "businesscategory" extra; it serves as both the action bar title and
     * the query argument.
     */
    String businesscategory;
    DatabaseHelper dbHeplper;
    int bId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_directory);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bId = extras.getInt("bId");
            businesscategory = extras.getString("businesscategory");
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(businesscategory);

        arrayList = new ArrayList<BusinessDirectory>();
        recyclerView = findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // Runs after the layout manager is set and before the touch listener is attached.
        setRecyclerview();

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The position comes from RecyclerTouchListener and indexes arrayList.
                BusinessDirectory category = arrayList.get(position);
                // Fades the tapped row from 30% to full opacity over 500 ms, as feedback while the
                // detail screen starts.
                Animation animation = new AlphaAnimation(0.3f, 1);
                animation.setDuration(500);
                view.startAnimation(animation);
                Intent intent = new Intent(getApplicationContext(), BusinessDetailActivity.class);
                // These keys match what BusinessDetailActivity reads; the id selects the row
                // there, and the company name becomes its first title.
                intent.putExtra("bId", category.getId());
                intent.putExtra("businesscategory", category.getCategory());
                intent.putExtra("businesstitle", category.getCompanyname());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            finish();
            return true;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void setRecyclerview() {
        dbHeplper = DatabaseHelper.getInstance(getApplicationContext());
        Cursor cursor = dbHeplper.getBusinessByCategory(businesscategory);
        if (cursor != null) {
            // Each row supplies six columns in this order: id, subcategory, company name, city,
            // name and image link.
            while (cursor.moveToNext()) {
                try {
                    BusinessDirectory category = new BusinessDirectory();
                    category.setId(cursor.getInt(0));
                    category.setSubcategory(cursor.getString(1));
                    category.setCompanyname(cursor.getString(2));
                    category.setCity(cursor.getString(3));
                    category.setName(cursor.getString(4));
                    category.setImagelink(cursor.getString(5));
                    arrayList.add(category);
                    if (arrayList != null) {
                        adapter = new BusinessDirectoryAdapter(getApplicationContext(), arrayList);
                        recyclerView.setAdapter(adapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The cursor is closed once every row has been copied.
            cursor.close();
        }
    }
}
