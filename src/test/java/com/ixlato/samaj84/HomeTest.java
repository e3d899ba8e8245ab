package com.ixlato.samaj84;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;

import org.junit.Test;

public class HomeTest extends AppTest {

    @Test
    public void splashRefreshesTheSliderRowsAndOpensTheHomeScreen() {
        answers.put("gethomeimages.php", "[{\"id\":7,\"title\":\"Bhavan\",\"imagelink\":\"a.jpg\",\"localimagename\":\"a\","
                + "\"type\":\"link\",\"redirectiondata\":\"https://samaj.example\"},{\"id\":8,\"title\":\"Call\","
                + "\"imagelink\":\"b.jpg\",\"localimagename\":\"b\",\"type\":\"call\",\"redirectiondata\":\"9825000001\"}]");
        Intent launch = new Intent().putExtra("click_action", "updatedata");
        SplashActivity splash = start(SplashActivity.class, launch);

        Intent main = next(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("updatedata", main.getStringExtra("click_action"));
        Cursor rows = DatabaseHelper.getInstance(splash).query("select id, type from homeimages order by id");
        assertEquals(2, rows.getCount());
        rows.moveToLast();
        assertEquals("call", rows.getString(1));
    }
}
