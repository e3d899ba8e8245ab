/*
 * Shows one business's full record on a detail screen and lets the user dial, email, save as a
 * contact or open its website. onCreate reads the id, category and title passed by the launching
 * intent and binds the views. getBusinessDirectory then loads the row for that id through
 * DatabaseHelper into the shared company object, and copies its fields into the views and the
 * image. The public handlers that take a View read that same company object, so they depend on
 * getBusinessDirectory having filled it first. Where a handler checks a field for null, a missing
 * value shows a toast instead of starting an intent.
 */
package com.ixlato.samaj84;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlato.samaj84.model.BusinessDirectory;

public class BusinessDetailActivity extends AppCompatActivity {
    ImageView companyImageView;
    TextView companynameTV;
    TextView ownernameTV;
    TextView addressTV;
    TextView serviceareaTV;
    TextView categoryTV;
    TextView divisionTV;
    TextView productTV;
    TextView contactname1TV;
    TextView contactname2TV;
    TextView timeTV;
    TextView holidayTV;
    /**
     * Single record shared by the lookup and every click handler; it is created empty in onCreate
     * and filled in place.
     */
    BusinessDirectory company;
    /**
     * Row id from the "bId" extra; it stays 0 when the intent carries no extras.
     */
    int bId;
    String businesscategory, businesstitle;

    Button callBtn, call2Btn, emailBtn, visitWebBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_directory_detail);

        // These keys match the ones BusinessDirectoryActivity puts when a list row is tapped.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bId = extras.getInt("bId");
            businesscategory = extras.getString("businesscategory");
            businesstitle = extras.getString("businesstitle");
        }

        ActionBar actionBar = getSupportActionBar();
        // The title is first set from the "businesstitle" extra, so the bar shows a name before
        // the database lookup; an exception here, such as a missing action bar, is swallowed.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(businesstitle);
        } catch (Exception e) {

        }

        // The object must exist before getBusinessDirectory runs, because that method returns
        // without loading anything when company is null.
        company = new BusinessDirectory();
        companyImageView = findViewById(R.id.companyImageView);
        companynameTV = findViewById(R.id.companyNameTV);
        ownernameTV = findViewById(R.id.ownernameTV);
        addressTV = findViewById(R.id.addressTV);
        serviceareaTV = findViewById(R.id.serviceareaTV);
        categoryTV = findViewById(R.id.categoryTV);
        divisionTV = findViewById(R.id.divisionTV);
        contactname1TV = findViewById(R.id.contactname1TV);
        contactname2TV = findViewById(R.id.contactname2TV);
        timeTV = findViewById(R.id.timeTV);
        holidayTV = findViewById(R.id.holidayTV);
        productTV = findViewById(R.id.productTV);
        callBtn = findViewById(R.id.callBtn);
        call2Btn = findViewById(R.id.call2Btn);
        emailBtn = findViewById(R.id.emailBtn);
        visitWebBtn = findViewById(R.id.visitWebBtn);

        // The views must be bound before this call, because it writes into them directly.
        getBusinessDirectory();

        if(company == null){
            return;
        }

        // Replaces the extra-based title with the company name read from the database.
        actionBar.setTitle(company.getCompanyname());
        try {
            setData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getBusinessDirectory() {
        if (company == null) {
            return;
        } else {
            DatabaseHelper dbHeplper = DatabaseHelper.getInstance(getApplicationContext());
            try {
                // Columns 2 through 22 map to the fields below; column 1 is not read, and the id
                // comes from bId rather than from the cursor.
                Cursor cursor = dbHeplper.getAllBusinessTypesByid(bId);

                // Only the first matching row is used
                if (cursor != null && cursor.moveToNext()) {
                    // On a fresh cursor, moveToNext moves to the first row; it returns false when
                    // nothing matched, which leaves company with its default values.
                    company.setId(bId);
                    company.setFullname(cursor.getString(3));
                    company.setPassword(cursor.getString(2));
                    company.setIscompany(cursor.getInt(4));
                    company.setCompanyname(cursor.getString(5));
                    company.setProduct(cursor.getString(6));
                    company.setAddress(cursor.getString(7));
                    company.setArea(cursor.getString(8));
                    company.setServicearea(cursor.getString(9));
                    company.setCity(cursor.getString(10));
                    company.setState(cursor.getString(11));
                    company.setCategory(cursor.getString(12));
                    company.setDivision(cursor.getString(13));
                    company.setTime(cursor.getString(14));
                    company.setHoliday(cursor.getString(15));
                    company.setContactname1(cursor.getString(16));
                    company.setContactno1(cursor.getString(17));
                    company.setContactname2(cursor.getString(18));
                    company.setContactno2(cursor.getString(19));
                    company.setEmail(cursor.getString(20));
                    company.setWebsite(cursor.getString(21));
                    company.setImagelink(cursor.getString(22));
                }
                // The cursor is closed before binding, since every field has already been copied
                // into company.
                if (cursor != null) {
                    cursor.close();
                }
                // Binding runs whether or not a row matched.
                companynameTV.setText(company.getCompanyname());
                ownernameTV.setText(company.getFullname());
                addressTV.setText(company.getAddress());
                serviceareaTV.setText(company.getServicearea());
                categoryTV.setText(company.getCategory());
                divisionTV.setText(company.getDivision());
                productTV.setText(company.getProduct());
                timeTV.setText(company.getTime());
                holidayTV.setText(company.getHoliday());
                contactname1TV.setText(company.getContactname1() + " :");
                contactname2TV.setText(company.getContactname2() + " :");
                // The call, email and website buttons use the raw values as their labels; the
                // click handlers read the same values from company, not from the button text.
                callBtn.setText(company.getContactno1());
                call2Btn.setText(company.getContactno2());
                emailBtn.setText(company.getEmail());
                visitWebBtn.setText(company.getWebsite());

                // The image URL is the base_url_image2 string resource followed by the stored
                // image path. thumbnail(0.5f) first shows a half-size version,
                // DiskCacheStrategy.ALL caches both the source and the resized image, and the
                // businessdefault drawable shows while loading.
                Glide.with(getApplicationContext())
                        .load(getResources().getString(R.string.base_url_image2) + company.getImagelink())
                        .thumbnail(0.5f)
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.businessdefault)
                        .into(companyImageView);

            } catch (Exception e) {

            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen and returns to the activity that started it; every other
        // item is also reported as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly, without calling super.
        finish();
    }

    private void setData() {
    }

    public void callBtnClick(View view) {
        // The null check must come before trim, which would throw on a null number.
        if (company.getContactno1() == null) {
            Toast.makeText(getApplicationContext(), "Mobile Number not available", Toast.LENGTH_SHORT).show();
            return;
        }
        // trim strips the surrounding spaces, so " 12345 " becomes "tel:12345". ACTION_DIAL only
        // opens the dialer with the number filled in, so no call permission is needed.
        String call = "tel:" + company.getContactno1().trim();
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(call));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Activity not found", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Mobile Number Not Valid", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as callBtnClick, using the second contact number.
     */
    public void call2BtnClick(View view) {
        if (company.getContactno2() == null) {
            Toast.makeText(getApplicationContext(), "Mobile Number not available", Toast.LENGTH_SHORT).show();
            return;
        }
        String call = "tel:" + company.getContactno2().trim();
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(call));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Activity not found", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Mobile Number Not Valid", Toast.LENGTH_SHORT).show();
        }
    }

    public void emailBtnClick(View view) {
        if (company.getEmail() == null) {
            Toast.makeText(getApplicationContext(), "Email not available", Toast.LENGTH_SHORT).show();
            return;
        }
        String mailto = company.getEmail();
        // fromParts places the address in the scheme-specific part and encodes it. ACTION_SENDTO
        // with a mailto URI limits the handlers to mail apps, and the chooser lets the user pick
        // one each time.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", mailto, null));
        try {
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Email Client Not Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the system contact editor, prefilled with the first contact's name and number plus the
     * business email; the user saves the contact from that editor.
     */
    public void addtocontact1BtnClick(View view) {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);

        String name = company.getContactname1();
        String number = company.getContactno1();
        String email = company.getEmail();
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);

        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Contact Not Added", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as addtocontact1BtnClick but with the second name and number; both contacts get the
     * same business email.
     */
    public void addtocontact2BtnClick(View view) {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);

        String name = company.getContactname2();
        String number = company.getContactno2();
        String email = company.getEmail();
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);

        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Contact Not Added", Toast.LENGTH_SHORT).show();
        }
    }

    public void visitwebsiteBtnClick(View view) {
        if (company.getWebsite() == null) {
            Toast.makeText(getApplicationContext(), "Website not available", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = "http://" + company.getWebsite();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Browser Not Found", Toast.LENGTH_SHORT).show();
        }

    }
}
