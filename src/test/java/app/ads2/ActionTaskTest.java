/*
 * Runs ActionTask around three kinds of target and checks what each run leaves behind. An
 * initialization gate ends up ready, a notifier gets a timeout status unless already completed,
 * and an ad inspector publishes JSON with expired network extras reset. Every test starts from a
 * fresh AppGlobals, and setClock makes both clock readings return one fixed value so elapsed times
 * and expiries are predictable.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adsdk.AdInspector;
import adsdk.AdapterStatus;
import adsdk.InitializationGate;
import adsdk.InspectorData;
import adsdk.Notifier;

import com.google.android.gms.ads.internal.util.f_2;

import core.AppGlobals;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionTaskTest {
    /**
     * A one-element array lets the inspector's view lambda hand back the last published string to
     * the test.
     */
    private final String[] published = new String[1];

    @Before
    public void setUp() {
        AppGlobals.instance = new AppGlobals();
    }

    private static void setClock(long now) {
        AppGlobals.instance.clock = new AppGlobals.Clock() {
            @Override
            public long elapsedRealtime() {
                return now;
            }

            @Override
            public long currentTimeMillis() {
                return now;
            }
        };
    }

    @Test
    public void initializationGateIsMarkedReady() throws Exception {
        InitializationGate gate = new InitializationGate();
        ActionTask task = new ActionTask(gate);
        // The second run checks that running again after the gate is ready does not fail.
        task.run();
        task.run();
        assertTrue(gate.readyFuture.get());
    }

    @Test
    public void timeoutRecordsElapsedTimeAndFailsUnlessCompleted() {
        setClock(3500);
        Notifier notifier = new Notifier();
        notifier.startTime = 2000;
        new ActionTask(notifier).run();
        AdapterStatus status = notifier.statuses.get("com.google.android.gms.ads.MobileAds");
        assertFalse(status.ready);
        // Latency is the clock reading minus the start time: 3500 - 2000 = 1500.
        assertEquals(1500, status.latency);
        assertEquals("Timeout.", status.description);
        assertTrue(notifier.result.isDone());

        Notifier completed = new Notifier();
        completed.completed = true;
        new ActionTask(completed).run();
        assertTrue(completed.statuses.isEmpty());
        assertFalse(completed.result.isDone());
    }

    private JSONObject inspect(long expiry) throws Exception {
        AdInspector inspector = new AdInspector();
        inspector.view = (name, value) -> published[0] = value;
        inspector.data = new InspectorData();
        inspector.data.networkExtras = "{\"a\":1}";
        inspector.data.networkExtrasExpiry = expiry;
        new ActionTask(inspector).run();
        return new JSONObject(published[0]);
    }

    @Test
    public void inspectorResetsOnlyExpiredNetworkExtras() throws Exception {
        AppGlobals.instance.sdkState.settings = new f_2(RuntimeEnvironment.getApplication());
        // At this clock the expiries 1000 and 1001 fall on opposite sides of the reset boundary,
        // so only the first resets the extras to "{}".
        setClock(1_001_000);
        JSONObject expired = inspect(1000);
        assertEquals("ANDROID", expired.getString("platform"));
        assertEquals("{}", expired.getString("networkExtras"));
        assertEquals("{\"a\":1}", inspect(1001).getString("networkExtras"));
    }
}
