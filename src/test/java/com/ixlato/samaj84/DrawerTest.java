/*
 * Reaches each drawer job by calling MainActivity.onNavigationItemSelected, then starts the
 * returned intent by hand, because Robolectric records started activities instead of launching
 * them. Each test puts replies in answers before acting and afterwards checks the exact form body
 * stored in sent. waitFor covers replies that arrive off the main thread. Login is checked through
 * both the next screen and SessionManagement, and one test creates a session first so the edit
 * screen opens without logging in.
 */
package com.ixlato.samaj84;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The drawer's jobs: feedback, statistics, member login and editing the family. */
public class DrawerTest extends AppTest {

    /**
     * The seven counts are read in order as villages, families, members, male, female, unmale and
     * unfemale, as the second statistics test proves entry by entry; the third, 7, is the members
     * count the first wait looks for.
     */
    private static final String COUNTS = "{\"emp_info\":[{\"ca\":\"3\"},{\"ca\":\"3\"},{\"ca\":\"7\"},{\"ca\":\"5\"},"
            + "{\"ca\":\"2\"},{\"ca\":\"2\"},{\"ca\":\"0\"}]}";

    /** Opens MainActivity, picks a drawer item and returns what it started (null if nothing). */
    private static Intent drawer(int item) {
        // A fresh MainActivity is built on each call, so drawer state never carries over between
        // picks.
        MainActivity main = start(MainActivity.class);
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
        // Returns null when the item started nothing, as in the offline test.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(android.app.Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Fills in all four feedback fields and presses send. */
    private static void send(FeedbackActivity feedback) {
        // Every field is filled here; the empty-field test fills three of them by itself instead.
        type(feedback, R.id.nameET, "Ramesh");
        type(feedback, R.id.mobileET, "9825000001");
        type(feedback, R.id.typeET, "Idea");
        type(feedback, R.id.feedbackET, "Add photos");
        feedback.findViewById(R.id.sendBtn).performClick();
    }

    @Test
    public void feedbackIsSentThenThankedAndTheScreenCloses() {
        // The answer "ok" is not three digits, so the fake server sends it as a 200 body.
        answers.put("feedback.php", "ok");
        Intent intent = drawer(R.id.nav_feedback);
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        FeedbackActivity feedback = start(FeedbackActivity.class, intent);
        send(feedback);

        // The screen finishes only after the reply is handled on the main thread, which waitFor
        // pumps.
        waitFor(feedback::isFinishing);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        // Fields are form-encoded in sending order, and the space in "Add photos" becomes %20.
        // Nothing follows the body, because the request has no query string.
        assertEquals("name=Ramesh&mobile=9825000001&type=Idea&feedback=Add%20photos", sent.get("feedback.php"));
    }

    @Test
    public void feedbackTheServerFailsToStoreKeepsTheScreenOpen() {
        // Three digits make the fake server answer with HTTP 500 and no body.
        answers.put("feedback.php", "500");
        FeedbackActivity feedback = start(FeedbackActivity.class);
        send(feedback);

        // A server failure shows the same internet_error toast as a lost connection, and the
        // screen stays open for a retry.
        waitFor(() -> feedback.getString(R.string.internet_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void feedbackWithAnEmptyFieldIsRefused() {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        // Mobile is left empty, so validation stops at that field before any request.
        type(feedback, R.id.nameET, "Ramesh");
        type(feedback, R.id.typeET, "Idea");
        type(feedback, R.id.feedbackET, "Add photos");
        feedback.findViewById(R.id.sendBtn).performClick();

        assertEquals("Enter your mobile", ((EditText) feedback.findViewById(R.id.mobileET)).getError().toString());
        assertFalse(feedback.isFinishing());
        // The dispatcher stores every request it gets in sent, so an empty map proves nothing
        // reached either server.
        assertTrue(sent.isEmpty());
    }

    @Test
    public void statisticsShowTheServerCountsForTheChosenVillage() {
        answers.put("getStatistics.php", COUNTS);
        Intent intent = drawer(R.id.statisticNV);
        assertEquals(StatisticActivity.class.getName(), intent.getComponent().getClassName());
        StatisticActivity stats = start(StatisticActivity.class, intent);
        Spinner spinner = stats.findViewById(R.id.villageSpinner);
        // Four entries, with Gozariya second; the first load asks for village=All.
        assertEquals(4, spinner.getCount());
        assertEquals("Gozariya", spinner.getItemAtPosition(1));
        // Counts are shown with two leading spaces, so "  7" means the members count from COUNTS
        // has arrived.
        waitFor(() -> text(stats, R.id.members).equals("  7"));
        assertEquals("village=All", sent.get("getStatistics.php"));

        // The answer is replaced before the selection changes, so the request that the selection
        // triggers gets the new counts.
        answers.put("getStatistics.php", "{\"emp_info\":[{\"ca\":\"1\"},{\"ca\":\"1\"},{\"ca\":\"3\"},{\"ca\":\"2\"},"
                + "{\"ca\":\"1\"},{\"ca\":\"1\"},{\"ca\":\"4\"}]}");
        spinner.setSelection(1);
        // Waiting for members to change from 7 to 3 proves the second reply was applied before the
        // other fields are read.
        waitFor(() -> text(stats, R.id.members).equals("  3"));
        assertEquals("village=Gozariya", sent.get("getStatistics.php"));
        assertEquals("  1", text(stats, R.id.villages));
        assertEquals("  1", text(stats, R.id.families));
        assertEquals("  2", text(stats, R.id.male));
        assertEquals("  1", text(stats, R.id.female));
        assertEquals("  1", text(stats, R.id.unmale));
        assertEquals("  4", text(stats, R.id.unfemale));
    }

    @Test
    public void statisticsWithoutUnmarriedCountsShowZero() {
        // Only five counts come back, so the two unmarried counts have no entry.
        answers.put("getStatistics.php", "{\"emp_info\":[{\"ca\":\"3\"},{\"ca\":\"3\"},{\"ca\":\"7\"},{\"ca\":\"5\"},"
                + "{\"ca\":\"2\"}]}");
        StatisticActivity stats = start(StatisticActivity.class);
        // female is the fifth count, so seeing "  2" there means the reply was applied before the
        // zero defaults are checked.
        waitFor(() -> text(stats, R.id.female).equals("  2"));
        assertEquals("  0", text(stats, R.id.unmale));
        assertEquals("  0", text(stats, R.id.unfemale));
    }

    @Test
    public void memberLogsInWithTheRightCodeAndGetsTheEditScreen() {
        // Both the code request and the check answer success 1.
        answers.put("getOtp.php", "{\"success\":1}");
        answers.put("verifyotp.php", "{\"success\":1}");
        Intent intent = drawer(R.id.nav_edit);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = start(LoginActivity.class, intent);
        type(login, R.id.editTextMobile, "9825000001");
        login.findViewById(R.id.buttonContinue).performClick();

        // The code request may land only after this screen starts, so the test waits for it before
        // typing.
        VerifyPhoneActivity verify = start(VerifyPhoneActivity.class, next(login));
        waitFor(() -> sent.containsKey("getOtp.php"));
        assertEquals("mobileno=9825000001", sent.get("getOtp.php"));
        type(verify, R.id.editTextCode, "4321");
        verify.findViewById(R.id.buttonSignIn).performClick();

        // next waits for the activity started once the check's reply arrives.
        assertEquals(EditLoginMemberDetailsActivity.class.getName(), next(verify).getComponent().getClassName());
        assertEquals("mobile=9825000001&otp=4321", sent.get("verifyotp.php"));
        // Both calls went through the HTTPS proxy, so they used an https URL rather than the http
        // BASE_URL.
        assertTrue(overTls.containsAll(Arrays.asList("getOtp.php", "verifyotp.php")));
        // The session is read back from a new SessionManagement to show the login was stored, not
        // just kept on screen.
        SessionManagement session = new SessionManagement(verify);
        assertTrue(session.isLoggedIn());
        assertEquals("9825000001", session.getMobile());
    }

    @Test
    public void loginRefusesAMobileThatIsNotTenDigits() {
        LoginActivity login = start(LoginActivity.class);
        // Five digits are too short, so an error is set on the field and nothing starts.
        type(login, R.id.editTextMobile, "98250");
        login.findViewById(R.id.buttonContinue).performClick();

        assertNotNull(((EditText) login.findViewById(R.id.editTextMobile)).getError());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongCodeIsRefusedAndNobodyIsLoggedIn() {
        // success 0 means the code was wrong; the toast appears, no session is created and no
        // screen opens.
        answers.put("verifyotp.php", "{\"success\":0}");
        VerifyPhoneActivity verify = start(VerifyPhoneActivity.class,
                new Intent().putExtra("mobile", "9825000001"));
        type(verify, R.id.editTextCode, "1111");
        verify.findViewById(R.id.buttonSignIn).performClick();

        waitFor(() -> "Invalid code entered...".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new SessionManagement(verify).isLoggedIn());
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void editingOfflineIsRefusedWithAToast() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network the app sees no connection, so the edit item starts nothing and
        // only toasts.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(drawer(R.id.nav_edit));
        assertEquals(app.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInMemberEditsAndAddsFamilyMembers() {
        // A session created up front lets the edit item go straight to the family screen without
        // logging in.
        new SessionManagement(RuntimeEnvironment.getApplication()).createLoginSession("9825000001");
        Intent intent = drawer(R.id.nav_edit);
        assertEquals(EditLoginMemberDetailsActivity.class.getName(), intent.getComponent().getClassName());
        EditLoginMemberDetailsActivity family = start(EditLoginMemberDetailsActivity.class, intent);
        ListView list = family.findViewById(R.id.memberList);
        // The adapter reports three members at once, but rows exist as child views only after
        // layout, hence the wait.
        assertEquals(3, list.getCount());
        waitFor(() -> list.getChildCount() == 3);
        android.view.View amit = list.getChildAt(2);
        // The full name joins first, middle and last name with spaces.
        assertEquals("Amit Ramesh Prajapati", ((TextView) amit.findViewById(R.id.fullname)).getText().toString());
        amit.findViewById(R.id.edit_details).performClick();
        Intent edit = next(family);
        assertEquals(EditWebActivity.class.getName(), edit.getComponent().getClassName());
        // The member id travels as the string "3".
        assertEquals("3", edit.getStringExtra("mid"));

        family.findViewById(R.id.addMemberBtn).performClick();
        Intent add = next(family);
        assertEquals(AddmemberwebActivity.class.getName(), add.getComponent().getClassName());
        // The add screen receives the logged-in family's family id, native and main member mobile.
        assertEquals("F001", add.getStringExtra("familyid"));
        assertEquals("Gozariya", add.getStringExtra("native"));
        assertEquals("9825000001", add.getStringExtra("mainmembermobileno"));

        // the edit page reports back through its "Android" interface
        EditWebActivity web = start(EditWebActivity.class, edit);
        // Calls the page's bridge method directly as the page would, passing the member's mobile
        // number.
        new WebAppInterface(web).showToast("9825000001");
        assertEquals("Details edited successfully", ShadowToast.getTextOfLatestToast());
        // A successful edit sends the user back to the family list and closes the edit page.
        assertEquals(EditLoginMemberDetailsActivity.class.getName(), next(web).getComponent().getClassName());
        assertTrue(web.isFinishing());
    }
}
