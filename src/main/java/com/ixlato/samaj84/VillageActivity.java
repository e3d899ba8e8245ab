/*
 * Lists villages from the local database and opens a detail screen for the one tapped.
 * setUpVillage reads id and name pairs into arrayList, which backs both the VillageAdapter and the
 * tap handler, so a tapped position indexes the same list the adapter shows. A tap fades the row
 * in from 30% opacity over 500 ms and passes "vid" and "vname" to VillageDetailActivity.
 */
package com.ixlato.samaj84;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.ixlato.samaj84.adapter.ClickListener;
import com.ixlato.samaj84.adapter.RecyclerTouchListener;
import com.ixlato.samaj84.adapter.VillageAdapter;
import com.ixlato.samaj84.model.Village;

import java.util.ArrayList;

public class VillageActivity extends AppCompatActivity {
    /**
     * Shared by the adapter and the tap handler, so its order must match what is on screen.
     */
    ArrayList<Village> arrayList;
    VillageAdapter adapter;
    DatabaseHelper dbHeplper;
    SuperRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village);
        arrayList = new ArrayList<>();
        recyclerView = findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        setUpVillage();
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Animation animation = new AlphaAnimation(0.3f, 1);
                animation.setDuration(500);
                view.startAnimation(animation);

                Village village = arrayList.get(position);
                Intent intent = new Intent(getApplicationContext(), VillageDetailActivity.class);
                // "vid" and "vname" are the keys VillageDetailActivity reads.
                intent.putExtra("vid",village.getId());
                intent.putExtra("vname",village.getName());
                startActivity(intent);
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));


    }

    /**
     * Column 0 is read as the id and column 1 as the name. A row that fails to read is skipped and
     * the rest still load; a null or empty cursor gives an empty list and an empty adapter.
     */
    private void setUpVillage() {
        dbHeplper = DatabaseHelper.getInstance(getApplicationContext());
        Cursor cursor = dbHeplper.getVillagesName();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                try {
                    Village village = new Village();
                    village.setId(cursor.getInt(0));
                    village.setName(cursor.getString(1));
                    arrayList.add(village);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }

        // arrayList is created in onCreate before this call, so this branch always runs.
        if (arrayList != null) {
            adapter = new VillageAdapter(this, arrayList);
            recyclerView.setAdapter(adapter);
        }



    }
}
