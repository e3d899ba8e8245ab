/*
 * Runs one shared scenario over the jobs, agriculture and pragati news screens. They differ only
 * in their server script, home button, list class and the from tag they put on the detail intent,
 * and all three end in NewsDetailActivity. The agriculture detail screen is checked on its own
 * because it takes its title and HTML from intent extras.
 */
package com.ixlato.samaj84;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

/** Jobs, agriculture and pragati news: notices from the server, each opening its full page. */
public class NewsTest extends ScreenTest {

    @Test
    public void jobsOpenTheTappedNotice() {
        notices("getJobs.php", R.id.jobBtn, JobActivity.class, "job");
    }

    @Test
    public void agricultureOpensTheTappedNotice() {
        notices("getAgriculture.php", R.id.agricultureBtn, AgricultureActivity.class, "agriculture");
    }

    @Test
    public void pragatiNewsOpensTheTappedNotice() {
        notices("getPragatiNews.php", R.id.pragatiBtn, PragatiNewsActivity.class, "pragati");
    }

    @Test
    public void agricultureDetailShowsItsHtml() {
        AgricultureDetailActivity detail = start(AgricultureDetailActivity.class, new Intent()
                .putExtra("agrititle", "Drip irrigation").putExtra("agridisciption", "<p>Saves water.</p>"));
        assertEquals("Drip irrigation", title(detail));
        assertEquals("<p>Saves water.</p>", html(detail, R.id.webView));
    }

    /** Home button -> the server's notices -> a tap on a row -> the notice's page. */
    private <T extends Activity> void notices(String script, int button, Class<T> screen, String from) {
        answers.put(script, "[{\"id\":7,\"title\":\"Accountant wanted\",\"content\":\"<p>Tally and GST.</p>\","
                + "\"category\":\"Job\",\"priority\":\"2\",\"expiry\":\"2030-03-31\",\"imagelink\":\"\",\"timestamp\":\"2026-12-10\"}]");
        // The type parameter lets one helper open any of the three list screens.
        T list = open(screen, home(button));
        assertRows(list, R.id.titleTV, "Accountant wanted");
        // The timestamp 2026-12-10 is shown day first as 10-12-2026.
        assertEquals("10-12-2026", text(row(list, 0), R.id.dateTV));

        row(list, 0).findViewById(R.id.mainLayout).performClick();
        Intent intent = next(list);
        // from is what tells the shared detail screen which list opened it.
        assertEquals(from, intent.getStringExtra("from"));
        NewsDetailActivity page = open(NewsDetailActivity.class, intent);
        assertEquals("Accountant wanted", text(page, R.id.titleTV));
        assertTrue(html(page, R.id.webView).contains("<p>Tally and GST.</p>"));
    }
}
