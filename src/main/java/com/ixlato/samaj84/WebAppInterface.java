/*
 * Methods callable from JavaScript in a WebView that this object is attached to; each shows a
 * toast, reopens EditLoginMemberDetailsActivity and closes the hosting screen, so the Context
 * passed in must be an Activity for the cast to succeed.
 */
package com.ixlato.samaj84;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class WebAppInterface {
    Context mContext;
    SessionManagement session;

    WebAppInterface(Context c) {
        this.mContext = c;
        session = new SessionManagement(mContext);
    }

    @JavascriptInterface
    public void showToast(String mobile) {
        Toast.makeText(mContext, "Details edited successfully", Toast.LENGTH_SHORT).show();
        // Stores the mobile passed from the page as the login session before reopening the details
        // screen.
        session.createLoginSession(mobile);

        Intent intent = new Intent(mContext, EditLoginMemberDetailsActivity.class);
        // CLEAR_TOP removes activities above an existing instance of the target in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
        ((Activity) mContext).finish();
    }


    @JavascriptInterface
    public void showPop(String mobile) {
        // Shows the argument itself as the toast text and leaves the session unchanged.
        Toast.makeText(mContext, mobile, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(mContext, EditLoginMemberDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
        ((Activity) mContext).finish();
    }

}
