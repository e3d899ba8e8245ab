/*
 * Covers the app's start-up and home screen: the splash storing slider rows and handing on to
 * MainActivity, and the first-start copy of the bundled database. It also covers each slider
 * page's action, the navigation drawer, and the member update started by a click_action. The
 * AppTest fixtures feed server replies through answers and record requests in sent and overTls,
 * while DatabaseHelper.getInstance reaches the database the screens use. slider and drawer dig the
 * ViewPager out of its container and fire drawer items directly.
 */
package com.ixlato.samaj84;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.ixlato.samaj84.common.Util;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    @Test
    public void splashRefreshesTheSliderRowsAndOpensTheHomeScreen() {
        answers.put("gethomeimages.php", "[{\"id\":7,\"title\":\"Bhavan\",\"imagelink\":\"a.jpg\",\"localimagename\":\"a\","
                + "\"type\":\"link\",\"redirectiondata\":\"https://samaj.example\"},{\"id\":8,\"title\":\"Call\","
                + "\"imagelink\":\"b.jpg\",\"localimagename\":\"b\",\"type\":\"call\",\"redirectiondata\":\"9825000001\"}]");
        // The click_action extra given to the splash must be passed on to the MainActivity intent
        // it starts.
        SplashActivity splash = start(SplashActivity.class, new Intent().putExtra("click_action", "news"));

        Intent main = next(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("news", main.getStringExtra("click_action"));
        assertTrue(splash.isFinishing());
        // Both gethomeimages.php rows land in the homeimages table, and the home slider then shows
        // one page per row.
        assertEquals(2, DatabaseHelper.getInstance(splash).query("select * from homeimages").getCount());
        assertEquals(2, slider(start(MainActivity.class, main)).getAdapter().getCount());
    }

    @Test
    public void offlineTheSplashStillOpensTheHomeScreenWithTheDefaultPage() {
        SplashActivity splash = start(SplashActivity.class);

        Intent main = next(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // With no slider rows stored, the slider still shows a single page.
        assertEquals(1, slider(start(MainActivity.class, main)).getAdapter().getCount());
    }

    @Test
    public void theBundledDatabaseIsCopiedOnTheFirstStartOnly() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        DatabaseHelper db = DatabaseHelper.getInstance(app);
        // Seven member rows come from the bundled database copied on this first use.
        assertEquals(7, db.query("select * from memberdetails").getCount());
        db.insertImage("1", "Call", "a.jpg", "a", "call", "9825000001");

        // Closing and reopening must not copy the bundle again: the inserted image row survives,
        // so homeimages still holds exactly that one row.
        DatabaseHelper.closeDB();
        assertEquals(1, DatabaseHelper.getInstance(app).query("select * from homeimages").getCount());
    }

    @Test
    public void aDatabaseFromAnOlderVersionIsReplacedByTheBundledOneOnStart() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Marking the first open as done leaves the older version number on the existing file as
        // the only reason to replace it.
        Util.setFirstTimeOpen(app);
        SQLiteDatabase old = app.openOrCreateDatabase(DatabaseHelper.DB_NAME, android.content.Context.MODE_PRIVATE, null);
        // The stale file is created empty, so the seven bundled members can appear only if the
        // file is replaced.
        old.setVersion(9);
        old.close();

        assertEquals(7, DatabaseHelper.getInstance(app).query("select * from memberdetails").getCount());
    }

    @Test
    public void eachKindOfSliderPageStartsItsIntent() {
        DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        // One row per action type; the last argument is the redirection data that each type
        // interprets.
        db.insertImage("1", "Call", "a.jpg", "a", "call", "9825000001");
        db.insertImage("2", "Shop", "b.jpg", "b", "app", "2");
        db.insertImage("3", "Rate", "c.jpg", "c", "play", "com.ixlato.samaj84");
        db.insertImage("4", "Site", "d.jpg", "d", "link", "https://samaj.example/");
        MainActivity main = start(MainActivity.class);
        ViewPager pager = slider(main);

        String[] expected = {"tel:9825000001", null, "market://details?id=com.ixlato.samaj84", "https://samaj.example/"};
        for (int i = 0; i < 4; i++) {
            // instantiateItem builds page i directly, so each image can be clicked without
            // swiping.
            ViewGroup page = (ViewGroup) pager.getAdapter().instantiateItem(pager, i);
            page.findViewById(R.id.imageView).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            if (expected[i] == null) {
                assertEquals(BusinessDetailActivity.class.getName(), started.getComponent().getClassName());
                // The app type reads its redirection data 2 as the business id bId.
                assertEquals(2, started.getIntExtra("bId", 0));
            } else {
                assertEquals(expected[i], started.getDataString());
            }
        }
    }

    @Test
    public void theDrawerSharesTheAppAndOpensTheOtherScreens() {
        MainActivity main = start(MainActivity.class);

        // drawer fires the item and returns the intent it started, so each call reads a fresh
        // intent.
        Intent chooser = drawer(main, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text points to the store page by the app's package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.ixlato.samaj84"));

        assertEquals("http://developer.example/", drawer(main, R.id.developed_by).getDataString());
        assertEquals(FeedbackActivity.class.getName(), drawer(main, R.id.nav_feedback).getComponent().getClassName());
        assertEquals(StatisticActivity.class.getName(), drawer(main, R.id.statisticNV).getComponent().getClassName());
        Intent privacy = drawer(main, R.id.privacy);
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        WebView policy = start(PrivacyPolicyActivity.class, privacy).findViewById(R.id.webView);
        // The privacy screen loads its page by URL rather than from HTML data.
        assertEquals("http://policy-host.example/privacypolicy.html", shadowOf(policy).getLastLoadedUrl());
    }

    @Test
    public void anUpdateNotificationInsertsAndUpdatesMembersAndStoresTheTime() {
        String member = "{\"mid\":\"%s\",\"familyid\":\"F001\",\"mainmembermobileno\":\"9825000001\",\"mobileno\":\"\","
                + "\"firstname\":\"%s\",\"middlename\":\"Ramesh\",\"grandfathername\":\"\",\"lastname\":\"Prajapati\","
                + "\"mothername\":\"\",\"password\":\"\",\"relation\":\"Son\",\"gender\":\"Male\",\"dob\":\"1995-11-02\","
                + "\"native\":\"Gozariya\",\"currentplace\":\"Pune\",\"mosal\":\"\",\"piyar\":\"\",\"shakh\":\"\","
                + "\"educationtype\":\"\",\"educationcategory\":\"\",\"education\":\"\",\"occupation\":\"\","
                + "\"occupationaddress\":\"\",\"residentialaddress\":\"\",\"email\":\"\",\"maritalstatus\":\"Married\","
                + "\"height\":\"\",\"weight\":\"\",\"bloodgroup\":\"\",\"imagelink\":\"\",\"ismainmember\":\"0\","
                + "\"matrimony\":\"0\",\"rank\":\"3\",\"showcontact\":\"\",\"validate\":\"1\","
                + "\"timestamp\":\"2026-12-01 10:00:00\",\"updatedby\":\"\"}";
        // mid 3 already exists in the bundled family, so its name changes to Amitkumar, while mid
        // 40 is new and is inserted; total counts the two products.
        answers.put("updateavailable.php", "{\"success\":1,\"total\":2,\"products\":["
                + String.format(member, "3", "Amitkumar") + "," + String.format(member, "40", "Nisha") + "]}");

        // The updatedata click_action makes the home screen fetch updates as it starts.
        start(MainActivity.class, new Intent().putExtra("click_action", "updatedata"));

        waitFor(() -> "Updated Successful".equals(ShadowToast.getTextOfLatestToast()));
        // With no time stored yet, the request sends 2019-07-10 12:00:00, form-encoded with + for
        // the space and %3A for each colon.
        assertEquals("strdate=2019-07-10+12%3A00%3A00", sent.get("updateavailable.php"));
        assertTrue(overTls.contains("updateavailable.php"));
        Cursor family = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication())
                .query("select firstname from memberdetails where mainmembermobileno='9825000001' order by mid");
        StringBuilder names = new StringBuilder();
        while (family.moveToNext()) {
            names.append(family.getString(0)).append(' ');
        }
        // Ordered by mid: the bundled 1 and 2, the updated 3 and the inserted 40, each name
        // followed by a space.
        assertEquals("Ramesh Geeta Amitkumar Nisha ", names.toString());
        Cursor stored = new LastUpdateHelper(RuntimeEnvironment.getApplication()).getAllData();
        assertTrue(stored.moveToFirst());
        // After success the fetch time is stored in column 1 as yyyy-MM-dd HH:mm:ss.
        assertTrue(stored.getString(1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void anUpdateTheServerAnswersWithoutJsonFailsAndKeepsTheStoredTime() {
        // A body of 500 is not JSON, so parsing the reply fails.
        answers.put("updateavailable.php", "500");

        start(MainActivity.class, new Intent().putExtra("click_action", "updatedata"));

        waitFor(() -> "Problem Occured Try Again".equals(ShadowToast.getTextOfLatestToast()));
        // On failure no time is stored, so the next update again sends the default start time.
        assertEquals(0, new LastUpdateHelper(RuntimeEnvironment.getApplication()).getAllData().getCount());
    }

    private static ViewPager slider(MainActivity main) {
        // The slider ViewPager is the first child of the view with id pager.
        return (ViewPager) ((ViewGroup) main.findViewById(R.id.pager)).getChildAt(0);
    }

    private static Intent drawer(MainActivity main, int item) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Calls the listener directly with the menu item, so the drawer never has to be opened.
        main.onNavigationItemSelected(nav.getMenu().findItem(item));
        return shadowOf(main).getNextStartedActivity();
    }
}
