/*
 * Drives the business screens end to end: the list opens from the home screen, a row opens its
 * detail screen, and each contact button yields an intent whose action and data are compared. A
 * record without a second mobile, email or website makes those buttons show a toast and start
 * nothing. The third test enters through a category instead of the list. All expected strings are
 * the fixture data the screens load, so changing that data means changing these literals.
 */
package com.ixlato.samaj84;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The business list, a category's businesses, and a business's details with its contact actions. */
public class BusinessTest extends ScreenTest {

    @Test
    public void aBusinessOpensWithItsDetailsAndContactActions() {
        BusinessActivity list = open(BusinessActivity.class, home(R.id.businessBtn));
        assertRows(list, R.id.companynameTV, "Shree Tiles", "Mahesh Kirana"); // companies first
        assertEquals("Naroda, Ahmedabad, Gujarat", text(row(list, 0), R.id.addressTV));
        BusinessDetailActivity detail = open(BusinessDetailActivity.class, tap(list, 0));
        assertEquals("Shree Tiles", title(detail));
        assertEquals("Ramesh Prajapati", text(detail, R.id.ownernameTV));
        assertEquals("Roof and floor tiles", text(detail, R.id.productTV));
        // The label keeps its trailing " :", so the comparison must include it.
        assertEquals("Amit :", text(detail, R.id.contactname2TV));

        assertEquals(Uri.parse("tel:9825000001"), click(detail, R.id.callBtn).getData());
        assertEquals(Uri.parse("tel:9825000012"), click(detail, R.id.call2Btn).getData());
        // The email button starts a wrapper intent whose EXTRA_INTENT holds the real SENDTO
        // intent, so the test unwraps it first.
        Intent email = click(detail, R.id.emailBtn).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The address is rebuilt from the scheme and the decoded scheme-specific part, so
        // percent-encoding in the intent's data does not affect the match.
        assertEquals("mailto:tiles@example.com", email.getData().getScheme() + ":" + email.getData().getSchemeSpecificPart());
        Intent web = click(detail, R.id.visitWebBtn);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("http://tiles.example"), web.getData());
        Intent contact = click(detail, R.id.addContact1Btn);
        assertEquals(Intent.ACTION_INSERT, contact.getAction());
        // The new contact gets the owner's first name and the same number the call button dials.
        assertEquals("Ramesh", contact.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("9825000001", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    @Test
    public void missingContactDataIsReportedInsteadOfOpened() {
        // Starts the detail screen directly with bId 2, skipping the list, so only this record's
        // missing fields are exercised.
        BusinessDetailActivity detail = start(BusinessDetailActivity.class, new Intent().putExtra("bId", 2));
        assertEquals("Mahesh Kirana", title(detail));
        int[] buttons = {R.id.call2Btn, R.id.emailBtn, R.id.visitWebBtn};
        String[] toasts = {"Mobile Number not available", "Email not available", "Website not available"};
        // Each button is paired with its toast by index and checked right after its click, because
        // only the latest toast can be read.
        for (int i = 0; i < 3; i++) {
            detail.findViewById(buttons[i]).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // None of the three clicks started an activity, which shows each missing value stopped its
        // action.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aCategoryListsItsBusinessesAndOpensOne() {
        // The businesscategory extra picks which businesses are listed; for Shop only one row
        // comes back.
        BusinessDirectoryActivity category = start(BusinessDirectoryActivity.class,
                new Intent().putExtra("businesscategory", "Shop"));
        assertRows(category, R.id.companynameTV, "Mahesh Kirana");
        assertEquals("Grocery", text(row(category, 0), R.id.subcategoryTV));
        assertEquals("Unjha", text(row(category, 0), R.id.cityTV));
        assertEquals("Mahesh Prajapati", text(row(category, 0), R.id.nameTV));

        BusinessDetailActivity detail = open(BusinessDetailActivity.class, tap(category, 0));
        assertEquals("Mahesh Kirana", title(detail));
        // The call button shows the number itself as its text; the first business's button dialed
        // 9825000001 instead.
        assertEquals("9825000003", text(detail, R.id.callBtn));
    }
}
