/*
 * Shows one village's stored description and picture. onCreate takes "vid" and "vname" from the
 * intent, titles the action bar with the name and loads the village row by id through
 * getVillageByid. setData then renders the description HTML in a WebView with JavaScript enabled.
 * It also loads the picture with Glide from a base URL resource plus the stored link, showing a
 * placeholder until it arrives.
 */
package com.ixlato.samaj84;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlato.samaj84.model.Village;

public class VillageDetailActivity extends AppCompatActivity {
    int id;
    Village village;
    WebView description;
    ImageView imageView;
    String vname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_village_detail);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, id stays 0 and vname stays null.
            id = extras.getInt("vid");
            vname = extras.getString("vname");
        }
        getSupportActionBar().setTitle(vname);
        // The field is made non-null here, before getVillageByid, which returns null only when
        // this field is null.
        village = new Village();
        description = findViewById(R.id.descriptionWV);
        imageView = findViewById(R.id.imageIV);
        WebSettings settings = description.getSettings();
        settings.setBuiltInZoomControls(true);
        description.setHorizontalScrollBarEnabled(false);

        village = getVillageByid(id);
        if (village == null) return;
        // Exceptions from setData are only printed, so the screen stays open with whatever was
        // already set.
        try {
            setData();
        }catch (Exception e)
        {e.printStackTrace();}
    }


    private void setData() {
        description.getSettings().setJavaScriptEnabled(true);
        // The asset base URL lets relative references in the description resolve to files in the
        // app's assets folder.
        description.loadDataWithBaseURL("file:///android_asset/", village.getDescription(), "text/html", "UTF-8",null);

        // The image address is the base_url_image2 string resource with the stored link appended.
        String url = getResources().getString(R.string.base_url_image2) +village.getImagelink();
        Glide.with(getApplicationContext()).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .placeholder(R.drawable.villageplace)
                .into(imageView);
    }

    /**
     * Fills a new Village from columns 0 to 5 (id, name, description, image link, member1,
     * member2). With several rows the last one wins. With no rows, or a query error that is
     * swallowed, it returns a Village with default fields.
     */
    private Village getVillageByid(int id) {
        if(village == null )
            return null;

        Village village = new Village();
        DatabaseHelper dbHeplper = DatabaseHelper.getInstance(getApplicationContext());
        try{
            Cursor cursor = dbHeplper.getVillageByid(id);
            if(cursor !=null){
                while (cursor.moveToNext()){
                    village.setId(cursor.getInt(0));
                    village.setName(cursor.getString(1));
                    village.setDescription(cursor.getString(2));
                    village.setImagelink(cursor.getString(3));
                    village.setMember1(cursor.getString(4));
                    village.setMember2(cursor.getString(5));
                }
                cursor.close();
            }

        }catch (Exception e){}
        return village;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen; every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

}
