/*
 * Drives the home screen's news, advanced search and contact us buttons end to end under
 * Robolectric. Each test queues server replies by script name in answers and starts a screen,
 * often through the intent a home button fires (via home). It then waits for the asynchronous load
 * and checks the views and the next intent. Requests the screens made are read back from sent and
 * overTls, and pick works the pick-list dialogs the search screen opens.
 */
package com.ixlato.samaj84;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlato.samaj84.model.News;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.net.URLDecoder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen's news, advanced search and contact us buttons. */
public class HomeButtonsTest extends AppTest {

    /** Clicks a home screen button and returns the activity intent it started. */
    private static Intent home(int button) {
        MainActivity main = start(MainActivity.class);
        main.findViewById(button).performClick();
        // next returns the intent the click started, which callers hand to start to open the
        // target screen.
        return next(main);
    }

    /** Opens a pick list of SearchActivity and chooses one of its entries. */
    private static void pick(SearchActivity search, int id, int index) {
        search.findViewById(id).performClick();
        // The click opens an AlertDialog and only the latest one shown is taken, so pick must run
        // right after the click that opened it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // clickOnItem chooses by position in the dialog's list, not by the entry's text.
        shadowOf(dialog).clickOnItem(index);
    }

    /**
     * Looks the view up inside the given row, so two rows with the same ids never mix.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void newsAreListedAndOneOpensInFullAndIsShared() {
        // The timestamp arrives as year-month-day and the screens show it day first, so 2026-11-20
        // becomes 20-11-2026.
        answers.put("getnews.php", "[{\"id\":1,\"title\":\"Sneh Milan\",\"content\":\"<p>At the hall</p>\","
                + "\"category\":\"News\",\"priority\":\"1\",\"expiry\":\"2030-01-01\",\"imagelink\":\"a.jpg\","
                + "\"timestamp\":\"2026-11-20\"}]");
        NewsActivity news = start(NewsActivity.class, home(R.id.newsBtn));
        SuperRecyclerView list = news.findViewById(R.id.list);
        // The list fills only after the fetch returns, so the test polls until one row is laid out
        // before reading it.
        waitFor(() -> list.getRecyclerView().getChildCount() == 1);
        View row = list.getRecyclerView().getChildAt(0);
        assertEquals("Sneh Milan", text(row, R.id.titleTV));
        assertEquals("20-11-2026", text(row, R.id.dateTV));
        row.findViewById(R.id.mainLayout).performClick();

        // The detail intent carries the News object as a serializable extra plus the activity and
        // from strings, both news here; NewsTest shows from changing per list screen.
        Intent open = next(news);
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("news", open.getStringExtra("activity"));
        assertEquals("news", open.getStringExtra("from"));
        assertEquals(1, ((News) open.getSerializableExtra("object")).getId());
        NewsDetailActivity detail = start(NewsDetailActivity.class, open);
        assertEquals("Sneh Milan", ((TextView) detail.findViewById(R.id.titleTV)).getText().toString());
        assertEquals("20-11-2026", ((TextView) detail.findViewById(R.id.dateTV)).getText().toString());
        WebView web = detail.findViewById(R.id.webView);
        // The HTML content reaches the WebView unchanged through loadDataWithBaseURL.
        assertEquals("<p>At the hall</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);

        detail.findViewById(R.id.shareBtn).performClick();
        Intent chooser = next(detail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the title, a blank line, then the news_url string with the id
        // appended, so id 1 ends it with 1.
        assertEquals("Sneh Milan\n\n" + detail.getString(R.string.news_url) + "1", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aNewsRowRefilledForAnItemWithoutADateShowsNone() {
        // Only id, title and timestamp are sent; the item has none of the other fields.
        answers.put("getnews.php", "[{\"id\":1,\"title\":\"Sneh Milan\",\"timestamp\":\"2026-11-20\"}]");
        NewsActivity news = start(NewsActivity.class);
        SuperRecyclerView list = news.findViewById(R.id.list);
        waitFor(() -> list.getRecyclerView().getChildCount() == 1);
        assertEquals("20-11-2026", text(list.getRecyclerView().getChildAt(0), R.id.dateTV));

        // The screen's own news list is edited so that the next bind sees an item without a date.
        news.news.get(0).setTimestamp(null);
        list.getAdapter().notifyDataSetChanged();
        // Idling the main looper lets the adapter rebind the visible row, whose date view must
        // then be emptied instead of keeping the 20-11-2026 it showed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(list.getRecyclerView().getChildAt(0), R.id.dateTV));
    }

    @Test
    public void advancedSearchFindsAMemberAndOpensTheFamily() throws Exception {
        answers.put("getCurrentPlaceAll.php", "{\"currentplace\":[{\"currentplace\":\"Ahmedabad\"},{\"currentplace\":\"Pune\"}]}");
        answers.put("getmaritalstatus.php", "{\"maritalstatus\":[{\"maritalstatus\":\"Unmarried\"}]}");
        answers.put("searchmember.php", "{\"success\":1,\"members\":[{\"mid\":\"3\",\"mainmembermobileno\":\"9825000001\","
                + "\"firstname\":\"Amit\",\"middlename\":\"Ramesh\",\"lastname\":\"Prajapati\",\"shakh\":\"Chauhan\","
                + "\"native\":\"Gozariya\",\"age1\":\"31\"}]}");
        SearchActivity search = start(SearchActivity.class, home(R.id.searchBtn));
        // Both pickers are filled from the two queued answers, so the test waits until they take
        // clicks before picking from them.
        waitFor(() -> search.findViewById(R.id.currentPlaceSpinner).hasOnClickListeners()
                && search.findViewById(R.id.maritalStatus).hasOnClickListeners());
        ((EditText) search.findViewById(R.id.nameTV)).setText("Amit");
        search.findViewById(R.id.maleRB).performClick();
        // Village index 1 yields Gozariya, which shows up in the query as native.
        pick(search, R.id.villageSpinner, 1);
        // Index 2 yields Pune although the server listed it second, so one entry precedes the
        // server's places; marital status index 1 likewise yields Unmarried, the only status sent.
        pick(search, R.id.currentPlaceSpinner, 2);
        pick(search, R.id.maritalStatus, 1);
        search.findViewById(R.id.searchBtn).performClick();

        Intent found = next(search);
        assertEquals(SearchMemberListActivity.class.getName(), found.getComponent().getClassName());
        String query = found.getStringExtra("query");
        // Each chosen field becomes a prefix LIKE clause joined with AND, in the order name,
        // village, current place.
        assertTrue(query, query.contains("firstname LIKE 'Amit%' AND native LIKE 'Gozariya%' AND currentplace LIKE 'Pune%'"));
        assertTrue(query, query.contains("gender LIKE 'Male%'") && query.contains("maritalstatus LIKE 'Unmarried%'"));
        // Fields left unset still appear: blood group as LIKE '%' and age as the whole BETWEEN 0
        // AND 100 range.
        assertTrue(query, query.contains("bloodgroup LIKE '%'") && query.contains("BETWEEN 0 AND 100"));

        SearchMemberListActivity results = start(SearchMemberListActivity.class, found);
        SuperRecyclerView list = results.findViewById(R.id.list);
        waitFor(() -> list.getRecyclerView().getChildCount() == 1);
        // The results screen posts the query unchanged as a form field, so decoding the request
        // body gives back query= plus the exact string.
        assertEquals("query=" + query, URLDecoder.decode(sent.get("searchmember.php"), "UTF-8"));
        View row = list.getRecyclerView().getChildAt(0);
        assertEquals("Amit Ramesh Prajapati", text(row, R.id.nameTV));
        assertEquals("9825000001", text(row, R.id.mobileTV));
        tapRow(list, 0);

        Intent member = next(results);
        assertEquals(MemberFullDetailActivity.class.getName(), member.getComponent().getClassName());
        // The row's mid "3" from the JSON string is passed on as the int 3.
        assertEquals(3, member.getIntExtra("mid", 0));
        MemberFullDetailActivity family = start(MemberFullDetailActivity.class, member);
        LinearLayout members = family.findViewById(R.id.membersLayout);
        // The family of mobile number 9825000001 has three members in the bundled database, and
        // the searched member is the third of them.
        assertEquals(3, members.getChildCount());
        assertTrue(((TextView) members.getChildAt(2)).getText().toString().startsWith("Amit Ramesh Prajapati\n"));
    }

    @Test
    public void aQuoteInTheSearchedNameStaysInsideItsLiteral() {
        // The name typed below holds a quote and a trailing backslash, the two characters that
        // could end the SQL string literal early.
        SearchActivity search = start(SearchActivity.class);
        ((EditText) search.findViewById(R.id.nameTV)).setText("D'Souza\\");
        search.findViewById(R.id.searchBtn).performClick();

        String query = shadowOf(search).getNextStartedActivity().getStringExtra("query");
        // The quote is doubled (D'Souza to D''Souza) and the backslash doubled before % is
        // appended, so the value stays one literal ending before AND native.
        assertTrue(query, query.contains("firstname LIKE 'D''Souza\\\\%' AND native LIKE '%'"));
    }

    @Test
    public void anEmptySearchResultSaysNoMemberFound() {
        answers.put("searchmember.php", "{\"success\":0,\"members\":[]}");
        // Any query string works here because the answer is fixed; success 0 with an empty members
        // array must produce the toast.
        start(SearchMemberListActivity.class, new Intent().putExtra("query", "SELECT 1"));
        waitFor(() -> "No member found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void contactUsShowsTheServerPage() {
        answers.put("getContactus.php", "{\"success\":1,\"products\":[{\"content\":\"<p>Samaj Bhavan, Gozariya</p>\"}]}");
        ContactUsActivity contact = start(ContactUsActivity.class, home(R.id.contactUsBtn));
        WebView web = contact.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>Samaj Bhavan, Gozariya</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        // overTls records the scripts fetched over TLS, and the contact page must be one of them.
        assertTrue(overTls.contains("getContactus.php"));
    }

    @Test
    public void contactUsOfflineSaysToCheckTheConnection() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network makes the screen see no connection at all.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start(ContactUsActivity.class);
        // The toast is read without waiting, so it must appear while the activity starts, and no
        // getContactus.php request may have been sent.
        assertEquals(app.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
        assertFalse(sent.containsKey("getContactus.php"));
    }
}
