/*
 * Base class for Robolectric tests that talk to a local ApiServer instead of the real API. Before
 * each test it starts the server, points gamecheats.api at it so JSONParser redirects every
 * request there, and turns the static ad flags off. After each test it stops the server and clears
 * the property. Subclasses start activities, wait on their background tasks with waitUntil or
 * settle, and check what the server received with asked.
 */
package co.evratia.gamecheats;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import apiserver.ApiServer;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs each test against a fresh API replacement on a free loopback port, set as the app's API address. */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTest {
    ApiServer server;

    @Before
    public void startServer() throws IOException {
        server = new ApiServer(new File("stubs/server/apiserver"), 0);
        System.setProperty("gamecheats.api", server.address());
        // The flags are static, so without this a value set by one test, or by a launched
        // MainActivity, would carry into the next test.
        MainActivity.bannerPost = 0;
        MainActivity.nativePost = 0;
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("gamecheats.api");
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            // idleFor runs queued main-looper work such as onPostExecute, while the real sleep
            // gives background threads time to finish their requests.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Waits until every task started before has finished, posting included: AsyncTask runs them one at a time. */
    static void settle() throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                done.set(true);
            }
        }.execute();
        // done is set from onPostExecute, which only runs when waitUntil idles the main looper.
        waitUntil(done::get);
    }

    /** Whether the replacement was asked at the endpoint with the field set to the value. */
    boolean asked(String endpoint, String field, String value) {
        synchronized (server.requests) {
            for (Map<String, String> request : server.requests) {
                // request.get(field) may be null, and calling equals on value keeps that from
                // throwing. Passing "endpoint" as both field and value only checks that the
                // endpoint was called.
                if (endpoint.equals(request.get("endpoint")) && value.equals(request.get(field))) {
                    return true;
                }
            }
        }
        return false;
    }

    static String title(Object item) {
        return ((HashMap<?, ?>) item).get("title").toString();
    }

    static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
