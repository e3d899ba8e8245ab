/*
 * Launches the app under Robolectric as a launcher would and prints a plain-text summary of its
 * home screen. When STUB_SERVER_CERT is set, the setup step sends the JVM's https traffic through
 * a local proxy and trusts only that certificate. The test then waits for the splash screen to
 * start its next intent and builds MainActivity from it. It lists the slider pages from the
 * homeimages table, the pager's page count, the drawer items and twelve button labels.
 */
package com.ixlato.samaj84;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.tls.HandshakeCertificates;

import org.junit.Before;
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

    /** Like a device given the stand-in's certificate: the app's https calls go to stubs/server too. */
    @Before
    public void trustTheStandIn() throws Exception {
        // Without this variable the setup changes nothing. STUB_SERVER_PORT must be set alongside
        // it, because setProperty throws on a null value.
        String certificate = System.getenv("STUB_SERVER_CERT");
        if (certificate != null) {
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", System.getenv("STUB_SERVER_PORT"));
            try (InputStream pem = Files.newInputStream(Paths.get(certificate))) {
                X509Certificate trusted = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(pem);
                // The factory trusts only this one certificate, so HttpsURLConnection handshakes
                // fail unless the server presents it.
                HttpsURLConnection.setDefaultSSLSocketFactory(
                        new HandshakeCertificates.Builder().addTrustedCertificate(trusted).build().sslSocketFactory());
            }
        }
    }

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes the intent it returns, so asking a second time would give null.
        AppTest.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();

        StringBuilder shown = new StringBuilder("Home screen (" + main.getClass().getSimpleName() + ")\nSlider pages:");
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.pager)).getChildAt(0);
        // Titles come from the stored rows, not from the pager's views; the count line below shows
        // how many pages the adapter actually holds.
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
            // Ids are looked up by name, so a name missing from the layout gives id 0, a null
            // button and an exception on the next line.
            Button button = main.findViewById(main.getResources().getIdentifier(id, "id", main.getPackageName()));
            shown.append("\n  ").append(button.getText());
        }
        System.out.println(shown);
    }
}
