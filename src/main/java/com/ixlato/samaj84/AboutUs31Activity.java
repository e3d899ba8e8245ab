/*
 * Shows four more image tiles and opens AboutUs1 for the tapped one, the same way
 * AboutUs11Activity does. Here the ids run from 6 to 9, so they do not clash with ids 1 to 5 used
 * by AboutUs11Activity and AboutUsActivity. onCreate only binds the views and starts the Glide
 * image loads.
 */
package com.ixlato.samaj84;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class AboutUs31Activity extends AppCompatActivity {
    ImageView commityIV1;
    ImageView commityIV2;
    ImageView commityIV3;
    ImageView commityIV4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us31);

        commityIV1 = findViewById(R.id.committeeIV);
        commityIV2 = findViewById(R.id.committeeIV2);
        commityIV3 = findViewById(R.id.committeeIV3);
        commityIV4 = findViewById(R.id.committeeIV4);

        // The tile order matters: the first view gets the first drawable and the first click
        // handler, and so on down to the fourth.
        Glide.with(AboutUs31Activity.this).load(R.drawable.brahmani).into(commityIV1);
        Glide.with(AboutUs31Activity.this).load(R.drawable.itihaas).into(commityIV2);
        Glide.with(AboutUs31Activity.this).load(R.drawable.mahanto).into(commityIV3);
        Glide.with(AboutUs31Activity.this).load(R.drawable.kumbhar).into(commityIV4);

    }

    /**
     * The tiles map to ids in order: first to 6, second to 7, third to 8 and fourth to 9. The id
     * and the title are the only data handed to AboutUs1.
     */
    public void committeclick(View view) {

        Intent intent = new Intent(getApplicationContext(), AboutUs1.class);
        intent.putExtra("id", 6);
        intent.putExtra("title", "કુળદેવી બ્રહ્માણી માતાજી");
        startActivity(intent);
    }

    public void committeclick2(View view) {

        Intent intent = new Intent(getApplicationContext(), AboutUs1.class);
        intent.putExtra("id", 7);
        intent.putExtra("title", "પૌરાણિક ઈતિહાસ");
        startActivity(intent);
    }

    public void committeclick3(View view) {

        Intent intent = new Intent(getApplicationContext(), AboutUs1.class);
        intent.putExtra("id", 8);
        intent.putExtra("title", "સંતો - મહંતો અને ધામો");
        startActivity(intent);
    }

    /**
     * The fourth tile passes id 9, the highest id in the document, paired with its own title.
     */
    public void committeclick4(View view) {

        Intent intent = new Intent(getApplicationContext(), AboutUs1.class);
        intent.putExtra("id", 9);
        intent.putExtra("title", "બંધારણમાં યોગદાન");
        startActivity(intent);
    }
}
