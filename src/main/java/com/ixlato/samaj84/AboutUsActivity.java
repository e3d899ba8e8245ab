/*
 * Top screen of the about section, with three banner tiles that each lead somewhere different. The
 * first opens AboutUs11Activity, the second goes straight to AboutUs1 with id 5, and the third
 * opens AboutUs31Activity.
 */
package com.ixlato.samaj84;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class AboutUsActivity extends AppCompatActivity {
    ImageView commityIV1;
    ImageView commityIV2;
    ImageView commityIV3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        commityIV1 = findViewById(R.id.committeeIV);
        commityIV2 = findViewById(R.id.committeeIV2);
        commityIV3 = findViewById(R.id.committeeIV3);

        Glide.with(AboutUsActivity.this).load(R.drawable.aboutban1).into(commityIV1);
        Glide.with(AboutUsActivity.this).load(R.drawable.aboutban3).into(commityIV2);
        Glide.with(AboutUsActivity.this).load(R.drawable.aboutban4).into(commityIV3);

    }

    /**
     * The shown onCreate of AboutUs11Activity never reads these extras and always shows the same
     * four tiles.
     */
    public void committeclick(View view) {

        Intent intent = new Intent(getApplicationContext(), AboutUs11Activity.class);
        intent.putExtra("id", 1);
        intent.putExtra("title", "સમાજ વિશે");
        startActivity(intent);
    }

    /**
     * Id 5 sits between the 1 to 4 range used by AboutUs11Activity and the 6 to 9 range used by
     * AboutUs31Activity.
     */
    public void committeclick2(View view) {

        Intent intent = new Intent(getApplicationContext(), AboutUs1.class);
        intent.putExtra("id", 5);
        intent.putExtra("title", "વર્તમાન કારોબારી");
        startActivity(intent);
    }

    public void committeclick3(View view) {

        // AboutUs31Activity's shown onCreate reads neither this id nor the English title.
        Intent intent = new Intent(getApplicationContext(), AboutUs31Activity.class);
        intent.putExtra("id", 3);
        intent.putExtra("title", "Prajapati History");
        startActivity(intent);
    }
}
