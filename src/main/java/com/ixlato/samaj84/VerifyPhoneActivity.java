/*
 * Verifies a phone number by a one-time code. onCreate reads "mobile" from the launching intent
 * and at once runs getmessage, which posts it as "mobileno" to the code-request endpoint and
 * ignores the reply. Pressing sign-in with a non-empty code runs OtpVerify, which posts mobile and
 * code. A "success" value of 1 creates the login session and opens EditLoginMemberDetailsActivity
 * in a fresh task; otherwise a toast reports an invalid code. The flag field carries the outcome
 * from the background step to onPostExecute.
 */
package com.ixlato.samaj84;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class VerifyPhoneActivity extends AppCompatActivity {

    private EditText editTextCode;
    JSONParser jParser = new JSONParser();
    /**
     * Cleared by OtpVerify on failure, read and then set back to true in onPostExecute, so each
     * attempt starts out as a success.
     */
    boolean flag = true;
    String code, mobile;
    private ProgressDialog pDialog;
    private static String url_get_otp = "https://community-app.example/84prajapatisamajapp/getOtp.php";
    private static String url_otp_verify = "https://community-app.example/84prajapatisamajapp/verifyotp.php";
    private static final String TAG_SUCCESS = "success";
    SessionManagement session;
    boolean check = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        editTextCode = findViewById(R.id.editTextCode);
        session = new SessionManagement(getApplicationContext());

        mobile = getIntent().getStringExtra("mobile");
        // A code is requested once, when the screen opens; pressing sign-in never asks for
        // another.
        sendVerificationCode(mobile);


        findViewById(R.id.buttonSignIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimmed so that input of only spaces counts as empty and is rejected before any
                // request is made.
                code = editTextCode.getText().toString().trim();
                if (code.isEmpty()) {
                    editTextCode.setError("Enter valid code");
                    editTextCode.requestFocus();
                    return;
                }

                new OtpVerify().execute();
            }
        });
    }


    private void sendVerificationCode(String mobile) {

        new getmessage().execute();
    }

    class OtpVerify extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread Show Progress Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(VerifyPhoneActivity.this);
            pDialog.setMessage("Verifing otp ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        /**
         * Verifying the entered code
         */
        protected String doInBackground(String... args) {

            // Building Parameters
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("mobile", mobile));
            params.add(new BasicNameValuePair("otp", code));


            // getting JSON Object
            JSONObject json = jParser.makeHttpRequest(url_otp_verify,
                    "POST", params);


            // check for success tag
            try {
                // A reply without "success" makes getInt throw, which is treated as a wrong code
                // below.
                int success = json.getInt(TAG_SUCCESS);

                if (success == 1) {
                    // code verified, log in

                    session.createLoginSession(mobile);
                    Intent myIntent = new Intent(VerifyPhoneActivity.this,
                            EditLoginMemberDetailsActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to
                    // the code screen.
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(myIntent);
                    finish();
                } else {
                    // wrong code
                    flag = false;
                }
            } catch (JSONException e) {
                flag = false;
                e.printStackTrace();
            }

            return null;
        }

        /**
         * After completing background task Dismiss the progress dialog
         **/
        protected void onPostExecute(String file_url) {
            // dismiss the dialog once done
            pDialog.dismiss();

            if (!flag) {
                Toast.makeText(VerifyPhoneActivity.this, "Invalid code entered...", Toast.LENGTH_LONG).show();
            }
            // Reset so that the next attempt is judged on its own.
            flag = true;
            check = false;
        }

    }

    /**
     * Requests a code for the mobile field without showing a dialog; the server reply is
     * discarded.
     */
    class getmessage extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Requesting a code for the mobile number
         */
        protected String doInBackground(String... args) {

            // Building Parameters
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("mobileno", mobile));

            jParser.makeHttpRequest(url_get_otp,
                    "POST", params);

            return null;
        }

        protected void onPostExecute(String file_url) {

        }

    }
}
