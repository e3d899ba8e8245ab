/*
 * Lists business categories read from the local database and opens BusinessDetailActivity for the
 * tapped row. setRecyclerview runs once in onCreate. It copies each cursor row into a
 * BusinessDirectory in arrayList and hands that same list to BusinessCatAdapter. The touch
 * listener indexes arrayList by the tapped position, so the list and the adapter must stay in the
 * same order.
 */
package com.ixlato.samaj84;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixlato.samaj84.adapter.BusinessCatAdapter;
import com.ixlato.samaj84.adapter.ClickListener;
import com.ixlato.samaj84.adapter.RecyclerTouchListener;
import com.ixlato.samaj84.model.BusinessDirectory;

import java.util.ArrayList;

public class BusinessActivity extends AppCompatActivity {
    /**
     * Shared by the adapter and the click handler; rows are added only once, while onCreate runs.
     */
    ArrayList<BusinessDirectory> arrayList;
    DatabaseHelper dbHeplper;
    BusinessCatAdapter adapter;
    SuperRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        getSupportActionBar().setTitle("Business");
        arrayList = new ArrayList<>();
        recyclerView = findViewById(R.id.list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        setRecyclerview();
        // RecyclerTouchListener reports the tapped position, and that position is used directly as
        // an index into arrayList.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                BusinessDirectory data = arrayList.get(position);
                Intent intent = new Intent(getApplicationContext(), BusinessDetailActivity.class);
                // Only the id, category and company name go to the detail screen; the other
                // columns read into the object are not passed.
                intent.putExtra("bId", data.getId());
                intent.putExtra("businesscategory", data.getCategory());
                intent.putExtra("businesstitle", data.getCompanyname());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    private void setRecyclerview() {

        dbHeplper = DatabaseHelper.getInstance(getApplicationContext());
        // The reads below depend on the column order of this query: id, company name, category,
        // first name, area, city and state at indexes 0 to 6.
        Cursor cursor = dbHeplper.getBusinessTypes();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // If reading a row throws, the row is logged and skipped, and the loop goes on to
                // the next row.
                try {
                    BusinessDirectory businessDirectory = new BusinessDirectory();
                    businessDirectory.setId(cursor.getInt(0));
                    businessDirectory.setCompanyname(cursor.getString(1));
                    businessDirectory.setCategory(cursor.getString(2));
                    businessDirectory.setFirstname(cursor.getString(3));
                    businessDirectory.setArea(cursor.getString(4));
                    businessDirectory.setCity(cursor.getString(5));
                    businessDirectory.setState(cursor.getString(6));
                    arrayList.add(businessDirectory);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The cursor is closed after the loop to release its resources. If getBusinessTypes
            // returns null, nothing is read and the list stays empty.
            cursor.close();
        }
        if (arrayList != null) {
            // The adapter is built even when no rows were read, so the list simply shows nothing.
            adapter = new BusinessCatAdapter(getApplicationContext(), arrayList);
            recyclerView.setAdapter(adapter);
        }
    }

}
