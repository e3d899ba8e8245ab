/*
 * Shows four image tiles and, on tap, opens AboutUs1 with a numeric "id" and a Gujarati "title"
 * chosen for that tile. onCreate binds the four ImageViews and has Glide load a bundled drawable
 * into each one. The four click handlers differ only in the id (1 to 4) and the title they pass.
 */
package com.ixlato.samaj84;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class AboutUs11Activity extends AppCompatActivity {
    ImageView commityIV1;
    ImageView commityIV2;
    ImageView commityIV3;
    ImageView commityIV4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us11);

        // Each ID must exist in activity_about_us11, or findViewById returns null and the matching
        // Glide line below has no view to load into.
        commityIV1 = findViewById(R.id.committeeIV);
        commityIV2 = findViewById(R.id.committeeIV2);
        commityIV3 = findViewById(R.id.committeeIV3);
        commityIV4 = findViewById(R.id.committeeIV4);

        // Glide loads each drawable asynchronously and ties the request to this activity's
        // lifecycle, so pending loads stop when the screen is destroyed.
        Glide.with(AboutUs11Activity.this).load(R.drawable.history).into(commityIV1);
        Glide.with(AboutUs11Activity.this).load(R.drawable.activities).into(commityIV2);
        Glide.with(AboutUs11Activity.this).load(R.drawable.pastmantri).into(commityIV3);
        Glide.with(AboutUs11Activity.this).load(R.drawable.army).into(commityIV4);
    }

    /**
     * Public with a single View parameter, the form an android:onClick layout attribute needs, so
     * a rename must also be made wherever the layout names it. Id 1 and this title are the same
     * pair AboutUsActivity.committeclick sends when opening this screen.
     */
    public void committeclick(View view) {

        Intent intent = new Intent(getApplicationContext(), AboutUs1.class);
        intent.putExtra("id", 1);
        intent.putExtra("title", "સમાજ વિશે");
        startActivity(intent);
    }

    public void committeclick2(View view) {

        Intent intent = new Intent(getApplicationContext(), AboutUs1.class);
        intent.putExtra("id", 2);
        intent.putExtra("title", "પ્રવૃત્તિઓ");
        startActivity(intent);
    }

    public void committeclick3(View view) {

        Intent intent = new Intent(getApplicationContext(), AboutUs1.class);
        intent.putExtra("id", 3);
        intent.putExtra("title", "આજ સુધીના હોદ્દેદારો");
        startActivity(intent);
    }

    public void committeclick4(View view) {

        Intent intent = new Intent(getApplicationContext(), AboutUs1.class);
        intent.putExtra("id", 4);
        intent.putExtra("title", "શૂરવીર સૈનિકો");
        startActivity(intent);
    }
}
