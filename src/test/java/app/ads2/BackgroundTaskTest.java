/*
 * Runs BackgroundTask twice to check that debug logging follows the faked advertising-id result:
 * enabled when the fake is true, and checked but disabled when it is null.
 */
package app.ads2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adid.AdIdClient;
import adsdk.DebugLogging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {
    @Test
    public void debugLoggingFollowsAdIdAndIsOffWhenItFails() {
        AdIdClient.fakeForDebugLogging = true;
        new BackgroundTask(RuntimeEnvironment.getApplication()).execute();
        assertTrue(DebugLogging.checked);
        assertTrue(DebugLogging.enabled);

        AdIdClient.fakeForDebugLogging = null;
        // Clearing the flag shows that the second run sets it again.
        DebugLogging.checked = false;
        new BackgroundTask(RuntimeEnvironment.getApplication()).execute();
        assertTrue(DebugLogging.checked);
        assertFalse(DebugLogging.enabled);
    }
}
