/*
 * Tests the member screens over the bundled sample database: the directory filtered by village and
 * name search, the family detail page, and the matrimony lists by gender. Screens are reached from
 * the home buttons through ScreenTest's helpers. Each row tap is checked for the extras
 * MemberFullDetailActivity reads: mainMemberMobileno, mid, name and fromMatrimony.
 */
package com.ixlato.samaj84;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;

/** The directory, a family's details and matrimony: members from the bundled database. */
public class MemberTest extends ScreenTest {

    @Test
    public void directoryListsAVillagesMainMembersAndOpensOne() {
        DirectoryActivity directory = open(DirectoryActivity.class, home(R.id.directoryBtn));
        assertRows(directory, R.id.nameTV, "Ramesh Kantilal Prajapati"); // Gozariya, first village
        ((Spinner) directory.findViewById(R.id.villageSpinner)).setSelection(1);
        assertRows(directory, R.id.nameTV, "Suresh Bhikhabhai Prajapati"); // Mehsana: its family rows left out
        // Selecting village index 1 switches the list; its mobile line joins the family head's
        // number with the family id in parentheses.
        assertEquals("9825000002 (F002)", text(row(directory, 0), R.id.mobileTV));

        Intent intent = tap(directory, 0);
        assertEquals(MemberFullDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("9825000002", intent.getStringExtra("mainMemberMobileno"));
        assertEquals(5, intent.getIntExtra("mid", 0));
        // The name extra holds first and last name only, without the middle name.
        assertEquals("Suresh Prajapati", intent.getStringExtra("name"));
        // The default true is given, so the check passes only if the directory actually sets
        // fromMatrimony to false.
        assertFalse(intent.getBooleanExtra("fromMatrimony", true));
    }

    @Test
    public void directorySearchMatchesAnyNamePartAndKeepsToTheNextVillage() {
        DirectoryActivity directory = open(DirectoryActivity.class, home(R.id.directoryBtn));
        EditText search = directory.findViewById(R.id.searchET);
        assertRows(directory, R.id.nameTV, "Ramesh Kantilal Prajapati");
        search.setText("KANTI"); // middle name, any case
        assertRows(directory, R.id.nameTV, "Ramesh Kantilal Prajapati");
        search.setText("bhikha");
        // Bhikhabhai lives in the other village, so the filter finds nobody here.
        assertRows(directory, R.id.nameTV);
        ((Spinner) directory.findViewById(R.id.villageSpinner)).setSelection(1);
        // Changing village keeps the typed query and applies it to the new village's members.
        assertRows(directory, R.id.nameTV, "Suresh Bhikhabhai Prajapati");
        search.setText("Ramesh");
        // Ramesh belongs to Gozariya, so searching for him in Mehsana lists nobody.
        assertRows(directory, R.id.nameTV);
        search.setText(""); // an empty query restores the village's list
        assertRows(directory, R.id.nameTV, "Suresh Bhikhabhai Prajapati");
    }

    @Test
    public void aMatrimonyRowRefilledForAMemberWithoutABirthDateShowsNone() {
        MatriMoneyActivity grooms = open(MatriMoneyActivity.class,
                click(open(MatrimonySearchActivity.class, home(R.id.matrimonyBtn)), R.id.maleBtn));
        // The date after the fixed label is shown day-month-year.
        assertEquals("જન્મ તારીખ : 30-04-1990", text(row(grooms, 1), R.id.dobTV));

        // Clearing row 1's birth date and rebinding checks that a reused row drops its old date
        // text.
        grooms.arrayList.get(1).setDateOfBirth(null);
        ((SuperRecyclerView) grooms.findViewById(R.id.list)).getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(row(grooms, 1), R.id.dobTV));
    }

    @Test
    public void memberDetailsShowTheWholeFamilyInRankOrder() {
        Intent intent = new Intent().putExtra("mainMemberMobileno", "9825000001").putExtra("mid", 1)
                .putExtra("name", "Ramesh Prajapati").putExtra("fromMatrimony", false);
        MemberFullDetailActivity detail = start(MemberFullDetailActivity.class, intent);
        assertEquals("Ramesh Prajapati", title(detail));
        LinearLayout members = detail.findViewById(R.id.membersLayout);
        // Only the three members of family 9825000001 appear, one TextView each.
        assertEquals(3, members.getChildCount());
        // Rank order puts the head first, then the wife, then the son, and each text starts with
        // the full name and a Relation line.
        String[] starts = {"Ramesh Kantilal Prajapati\nRelation: Self", "Geeta Ramesh Prajapati\nRelation: Wife",
                "Amit Ramesh Prajapati\nRelation: Son"};
        for (int i = 0; i < 3; i++) {
            assertTrue(((TextView) members.getChildAt(i)).getText().toString().startsWith(starts[i]));
        }
        assertTrue(((TextView) members.getChildAt(2)).getText().toString().contains("\nEducation: B.E.\nOccupation: Software Engineer"));
    }

    @Test
    public void matrimonyListsMarriageableMembersOfTheChosenGender() {
        MatrimonySearchActivity search = open(MatrimonySearchActivity.class, home(R.id.matrimonyBtn));
        MatriMoneyActivity grooms = open(MatriMoneyActivity.class, click(search, R.id.maleBtn));
        assertRows(grooms, R.id.nameTV, "Amit Prajapati", "Rahul Prajapati"); // matrimony=1 men only
        assertEquals("જન્મ તારીખ : 30-04-1990", text(row(grooms, 1), R.id.dobTV));

        // Rahul, row 1, is mid 7 in Suresh's family, so the intent carries the head's mobile
        // number and name rather than his own.
        Intent intent = tap(grooms, 1);
        assertEquals(MemberFullDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("9825000002", intent.getStringExtra("mainMemberMobileno"));
        assertEquals(7, intent.getIntExtra("mid", 0));
        assertEquals("Suresh Prajapati", intent.getStringExtra("name")); // the family's head
        // Here the default false is given, so only an explicit true passes.
        assertTrue(intent.getBooleanExtra("fromMatrimony", false));

        // The same search screen is reused for the female button.
        MatriMoneyActivity brides = open(MatriMoneyActivity.class, click(search, R.id.femaleBtn));
        assertRows(brides, R.id.nameTV); // no woman of the sample is marked for matrimony
    }
}
