/*
 * Calls TaskCallable with three kinds of argument and checks each result. These are consent data
 * read from shared preferences, a format signal that is present only for some ad formats, and a
 * slot configuration looked up by pattern in stored JSON. Each test prepares its own preferences
 * or objects first, using the Robolectric application as context.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import ads.ConfigStore;
import ads.ConsentInfo;
import ads.ConsentRequest;
import ads.Params;
import ads.RequestHolder;
import ads.TaskArgs;
import ads.TypedResult;

import com.google.android.gms.internal.ads.j4_2;

import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskCallableTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void consentSignalReadsConsentAndIabPreferences() throws Exception {
        // Consent values come from the "mobileads_consent" file and the IAB keys from the default
        // preferences, so both stores are filled.
        context.getSharedPreferences("mobileads_consent", 0).edit()
                .putString("consent_string", "cs1").putString("fc_consent", "fc1").commit();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("IABConsent_CMPPresent", true).putString("IABConsent_ConsentString", "iab1").commit();
        ConsentRequest request = new ConsentRequest();
        request.context = context;

        ConsentInfo info = (ConsentInfo) new TaskCallable(request).call();

        assertEquals("cs1", info.consentString);
        assertEquals("fc1", info.fcConsent);
        assertTrue(info.iabConsent.getBoolean("IABConsent_CMPPresent"));
        assertEquals("iab1", info.iabConsent.getString("IABConsent_ConsentString"));
        // A key that was never written is left out of the bundle rather than given a default.
        assertFalse(info.iabConsent.containsKey("IABConsent_SubjectToGDPR"));
    }

    @Test
    public void formatSignalOnlyForKnownFormats() throws Exception {
        RequestHolder holder = new RequestHolder();
        holder.input = context;
        holder.options = Set.of("banner");
        assertNotNull(((TypedResult) new TaskCallable(holder).call()).info);
        holder.options = Set.of("app_open");
        assertNull(((TypedResult) new TaskCallable(holder).call()).info);
    }

    @Test
    public void slotConfigFallsBackToMatchingKey() throws Exception {
        ConfigStore store = new ConfigStore();
        // The banner entry has no key equal to "unit-7", only the pattern "unit-.*". The slot name
        // matches that pattern, which gives refresh 30.
        store.json = "{\"banner\":{\"unit-.*\":{\"refresh\":30}}}";
        store.defaults = new JSONObject();
        Params params = new Params();
        params.slotName = "unit-7";
        TaskArgs args = new TaskArgs();
        args.params = params;
        args.source = store;
        args.extra = "banner";

        j4_2 result = (j4_2) new TaskCallable(args, new TaskMarker()).call();

        assertEquals(30, result.slotConfig.getInt("refresh"));
        assertEquals(store.defaults, result.defaults);
    }
}
