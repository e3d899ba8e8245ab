package com.ixlato.samaj84;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests: a fake server, set as the JVM's HTTP proxy, answers each script name the app calls
 * with the JSON a test put in {@link #answers} (or the HTTP status, if that is all it put; 404 if nothing) and
 * keeps the form body it got in {@link #sent}. A second one, the HTTPS proxy, answers the same way through TLS
 * with a certificate for the app's https hosts and notes the names it served in {@link #overTls}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final HeldCertificate CERTIFICATE = new HeldCertificate.Builder()
            .addSubjectAlternativeName("backend.example").addSubjectAlternativeName("directory.example")
            .addSubjectAlternativeName("community-app.example").build();
    protected final MockWebServer server = new MockWebServer();
    protected final MockWebServer tlsServer = new MockWebServer();
    protected final Map<String, String> answers = new ConcurrentHashMap<>();
    protected final Map<String, String> sent = new ConcurrentHashMap<>();
    protected final Set<String> overTls = ConcurrentHashMap.newKeySet();

    @Before
    public void startServer() throws IOException {
        Dispatcher answer = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // a proxy request carries the whole URL: "GET http://host/path/name.php?query HTTP/1.1",
                // one through the HTTPS tunnel its path only
                String url = request.getRequestLine().split(" ")[1];
                String path = url.replaceAll("\\?.*", "");
                String name = path.substring(path.lastIndexOf('/') + 1);
                sent.put(name, request.getBody().readUtf8() + url.replaceAll("^[^?]*\\??", ""));
                if (request.getHandshake() != null) {
                    overTls.add(name);
                }
                String body = answers.get(name);
                if (body == null || body.matches("\\d{3}")) {
                    return new MockResponse().setResponseCode(body == null ? 404 : Integer.parseInt(body));
                }
                return new MockResponse().setBody(body);
            }
        };
        server.setDispatcher(answer);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        tlsServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getMethod().equals("CONNECT") ? peek() : answer.dispatch(request);
            }

            @Override
            public MockResponse peek() {
                // the tunnel's CONNECT is the one request before TLS
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        tlsServer.useHttps(new HandshakeCertificates.Builder().heldCertificate(CERTIFICATE).build().sslSocketFactory(), true);
        tlsServer.start();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tlsServer.getPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(CERTIFICATE.certificate()).build().sslSocketFactory());
    }

    @After
    public void stopServer() throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        server.shutdown();
        tlsServer.shutdown();
        DatabaseHelper.closeDB();
    }

    /** Runs the main looper until the condition holds (the app's network work runs on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            SystemClock.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The next activity that the given one started, waiting for it if it comes from a network reply. */
    protected static Intent next(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Taps a row of a SuperRecyclerView with touch events, as a finger would. */
    protected static void tapRow(SuperRecyclerView list, int position) {
        RecyclerView recycler = list.getRecyclerView();
        waitFor(() -> recycler.getChildCount() > position);
        View row = recycler.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
