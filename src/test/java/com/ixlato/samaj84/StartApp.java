package com.ixlato.samaj84;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the host for the README's start command (not part of the normal test run): launches the launcher
 * activity with the JVM's proxy pointing at stubs/server, lets the splash hand over to the home screen and
 * prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        AppTest.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();

        StringBuilder shown = new StringBuilder("Home screen (" + main.getClass().getSimpleName() + ")\nSlider pages:");
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.pager)).getChildAt(0);
        android.database.Cursor pages = DatabaseHelper.getInstance(main).query("select title, type from homeimages");
        while (pages.moveToNext()) {
            shown.append("\n  ").append(pages.getString(0)).append(" (").append(pages.getString(1)).append(')');
        }
        shown.append("\n  ").append(pager.getAdapter().getCount()).append(" page(s) in the slider\nDrawer:");
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            shown.append("\n  ").append(menu.getItem(i).getTitle());
        }
        shown.append("\nButtons:");
        for (String id : new String[] {"aboutUsBtn", "villagesBtn", "newsBtn", "directoryBtn", "searchBtn", "matrimonyBtn",
                "businessBtn", "jobBtn", "agricultureBtn", "pragatiBtn", "impLinksBtn", "contactUsBtn"}) {
            Button button = main.findViewById(main.getResources().getIdentifier(id, "id", main.getPackageName()));
            shown.append("\n  ").append(button.getText());
        }
        System.out.println(shown);
    }
}
