package com.ixlato.samaj84;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Steps shared by the screen tests: the home buttons, following a started intent, reading lists and pages. */
public abstract class ScreenTest extends AppTest {

    /** Taps a home-screen button (through its android:onClick) and returns the intent it started. */
    protected static Intent home(int button) {
        MainActivity main = start(MainActivity.class);
        main.findViewById(button).performClick();
        return next(main);
    }

    /** Starts the screen an intent names, checking that it names the expected one. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Clicks a view and returns the intent that the click started. */
    protected static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return next(activity);
    }

    /** Taps a row of the screen's list and returns the intent the tap started. */
    protected static Intent tap(Activity activity, int position) {
        tapRow(activity.findViewById(R.id.list), position);
        return next(activity);
    }

    protected static View row(Activity activity, int position) {
        RecyclerView list = ((SuperRecyclerView) activity.findViewById(R.id.list)).getRecyclerView();
        waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /** Waits until the list holds exactly these rows, showing these texts in the given text view. */
    protected static void assertRows(Activity activity, int id, String... expected) {
        List<String> want = Arrays.asList(expected);
        try {
            waitFor(() -> want.equals(rows(activity, id)));
        } catch (AssertionError e) {
            assertEquals(want, rows(activity, id));
        }
    }

    private static List<String> rows(Activity activity, int id) {
        RecyclerView list = ((SuperRecyclerView) activity.findViewById(R.id.list)).getRecyclerView();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        if (list.getAdapter() != null && list.getAdapter().getItemCount() > texts.size()) {
            texts.add("... " + (list.getAdapter().getItemCount() - texts.size()) + " more off screen");
        }
        return texts;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String title(Activity activity) {
        return String.valueOf(((AppCompatActivity) activity).getSupportActionBar().getTitle());
    }

    /** The HTML last loaded into the screen's web view. */
    protected static String html(Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadDataWithBaseURL().data;
    }
}
