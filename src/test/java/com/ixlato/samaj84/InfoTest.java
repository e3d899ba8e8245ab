/*
 * Walks the information screens that render content from the bundled database: the about us cards,
 * villages, three levels of important links, and the committee, credit society and samuh lagna
 * pages. ScreenTest's helpers open a screen from an intent and click or tap rows to get the next
 * intent. They also read titles, list rows and WebView HTML.
 */
package com.ixlato.samaj84;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;

/** About us, villages, important links and the committee pages: content from the bundled database. */
public class InfoTest extends ScreenTest {

    @Test
    public void aboutUsCardsOpenTheirPagesFromTheDatabase() {
        AboutUsActivity about = open(AboutUsActivity.class, home(R.id.aboutUsBtn));
        // The first about us card leads to a menu whose own first card opens the AboutUs1 page,
        // while the other two cards open their pages straight from about us.
        AboutUs11Activity menu = open(AboutUs11Activity.class, click(about, R.id.committeeIV));
        AboutUs1 page = open(AboutUs1.class, click(menu, R.id.committeeIV));
        assertEquals("સમાજ વિશે", title(page));
        assertTrue(html(page, R.id.webView).contains("<h3>About the Samaj</h3>"));

        AboutUs1 executive = open(AboutUs1.class, click(about, R.id.committeeIV2));
        assertEquals("વર્તમાન કારોબારી", title(executive));
        assertTrue(html(executive, R.id.webView).contains("Present executive"));
        open(AboutUs31Activity.class, click(about, R.id.committeeIV3));
    }

    @Test
    public void aVillageTapShowsItsDescriptionAndImage() {
        VillageActivity villages = open(VillageActivity.class, home(R.id.villagesBtn));
        assertRows(villages, R.id.nameTV, "Gozariya", "Unjha");

        // Villages are listed as stored, so row 1 is Unjha and carries vid 2.
        Intent intent = tap(villages, 1);
        assertEquals(2, intent.getIntExtra("vid", 0));
        VillageDetailActivity detail = open(VillageDetailActivity.class, intent);
        assertEquals("Unjha", title(detail));
        assertTrue(html(detail, R.id.descriptionWV).contains("spice market"));
        waitFor(() -> sent.containsKey("unjha.jpg")); // the image, fetched from the server's images folder
    }

    @Test
    public void importantLinksLeadFromCategoryToTheLinkItOpens() {
        LinkCategoryActivity categories = open(LinkCategoryActivity.class, home(R.id.impLinksBtn));
        assertRows(categories, R.id.nameTV, "Government", "Education");
        // Each level passes the tapped row on: Education, then its only subcategory Results, then
        // its single link.
        LinkSubCategoryActivity subcategories = open(LinkSubCategoryActivity.class, tap(categories, 1));
        assertRows(subcategories, R.id.nameTV, "Results");
        ImpLinksActivity links = open(ImpLinksActivity.class, tap(subcategories, 0));
        assertRows(links, R.id.nameTV, "GSEB results");

        row(links, 0).findViewById(R.id.visitBTN).performClick();
        Intent visit = next(links);
        assertEquals(Intent.ACTION_VIEW, visit.getAction());
        // The visit button opens the link's URL with ACTION_VIEW.
        assertEquals(Uri.parse("https://www.gseb.org"), visit.getData());
    }

    @Test
    public void committeeCreditSocietyAndSamuhLagnaShowTheirPages() {
        // These three pages are started with no intent extras and still find their content.
        assertTrue(html(start(CommitteeActivity.class), R.id.webView).contains("<h3>Committee</h3>"));
        CreditSocietyActivity credit = start(CreditSocietyActivity.class);
        assertEquals("Credit Society", title(credit));
        assertTrue(html(credit, R.id.webView).contains("Savings and loans"));
        SamuhLagnaActivity lagna = start(SamuhLagnaActivity.class);
        assertEquals("Samuh Lagna", title(lagna));
        assertTrue(html(lagna, R.id.webView).contains("mass wedding"));
    }
}
