/*
 * Pairs one argument with a numeric task code, so a single Callable type can be handed to an
 * executor and later run any of twenty tasks. Each constructor stores its argument in obj and
 * fixes type. call() switches on type, casts obj back to the class that constructor accepted, and
 * builds a result from Android system services, shared preferences, values in FlagRegistry and
 * helpers in AppGlobalsHolder. Instances keep no other state, so every call() redoes its work from
 * scratch, and the constructor chosen alone decides which branch runs.
 */
package app.tasks;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.CookieManager;

import ads.AdRequestBuilder;
import ads.AdResult;
import ads.AppHolder;
import ads.AppInfo;
import ads.ArrayBundle;
import ads.AudioState;
import ads.BundleHolder;
import ads.BundleInfo;
import ads.ConfigFlags;
import ads.ConfigStore;
import ads.ConsentInfo;
import ads.ConsentRequest;
import ads.ContextHolder;
import ads.DatabaseHelper;
import ads.EnvInfo;
import ads.FlagRegistry;
import ads.Flags;
import ads.GlasStore;
import ads.JsonWrapper;
import ads.Lookup;
import ads.NetworkState;
import ads.Notifier;
import ads.Params;
import ads.RequestHolder;
import ads.TaskArgs;
import ads.TaskRequest;
import ads.TelephonyRequest;
import ads.TypedResult;
import ads.ViewHolder;

import com.google.android.gms.ads.internal.c_2;
import com.google.android.gms.ads.internal.util.g_2;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.ads.j4_2;

import results.ResultWrapper;

import config.RequestConfig;

import globals.AppGlobalsHolder;

import platform.DeviceFlags;

import wrappers.NetworkCheck;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callable that runs one of several tasks; the constructor used picks the task.
 */
public final class TaskCallable implements Callable {
    /**
     * The constructor's argument. call() casts it back to that constructor's parameter class, so
     * obj and type are always set together and never changed afterwards.
     */
    public final Object obj;
    /**
     * Task code from 0 through 0x13, a distinct value for each of the twenty constructors. 0x13
     * has no case of its own and is served by the default branch of call().
     */
    public final int type;

    public TaskCallable(Context context) {
        this.obj = context;
        this.type = 0x11;
    }

    public TaskCallable(final Uri uri) {
        this.obj = uri;
        this.type = 0;
    }

    public TaskCallable(final RequestConfig config) {
        this.obj = config;
        this.type = 0x13;
    }

    public TaskCallable(final c_2 context) {
        this.obj = context;
        this.type = 1;
    }

    public TaskCallable(final ViewHolder holder) {
        this.obj = holder;
        this.type = 2;
    }

    public TaskCallable(final AppHolder holder) {
        this.obj = holder;
        // 18 is 0x12, the branch that reads the package's versionCode.
        this.type = 18;
    }

    public TaskCallable(final Notifier notifier) {
        this.obj = notifier;
        this.type = 3;
    }

    public TaskCallable(final CookieManager manager) {
        this.obj = manager;
        this.type = 4;
    }

    public TaskCallable(final DatabaseHelper helper) {
        this.obj = helper;
        this.type = 5;
    }

    public TaskCallable(final TaskArgs args) {
        this.obj = args;
        this.type = 6;
    }

    /**
     * The marker is not stored. It only selects this overload, so the same TaskArgs runs task 8
     * instead of task 6.
     */
    public TaskCallable(final TaskArgs args, final TaskMarker marker) {
        this.obj = args;
        this.type = 8;
    }

    public TaskCallable(final BundleHolder bundle) {
        this.obj = bundle;
        this.type = 0xb;
    }

    public TaskCallable(final ContextHolder holder) {
        this.obj = holder;
        this.type = 7;
    }

    /**
     * The marker is not stored; it turns a ContextHolder into task 0xd instead of task 7.
     */
    public TaskCallable(final ContextHolder holder, final TaskMarker marker) {
        this.obj = holder;
        this.type = 0xd;
    }

    public TaskCallable(final ConsentRequest request) {
        this.obj = request;
        this.type = 9;
    }

    public TaskCallable(final RequestHolder holder) {
        this.obj = holder;
        this.type = 0xa;
    }

    /**
     * RequestHolder has four overloads, told apart only by the marker class: none gives 0xa, this
     * one 0xc, TaskMarkerB 0xf and TaskMarkerC 0x10.
     */
    public TaskCallable(final RequestHolder holder, final TaskMarker marker) {
        this.obj = holder;
        this.type = 0xc;
    }

    public TaskCallable(final RequestHolder holder, final TaskMarkerB markerB) {
        this.obj = holder;
        this.type = 0xf;
    }

    public TaskCallable(final RequestHolder holder, final TaskMarkerC markerC) {
        this.obj = holder;
        this.type = 0x10;
    }

    public TaskCallable(final TelephonyRequest telephonyRequest) {
        this.obj = telephonyRequest;
        this.type = 0xe;
    }

    /**
     * Runs the task selected at construction.
     *
     * @return the task's result, which may be null
     * @throws PackageManager.NameNotFoundException in case the package name isn't found
     */
    @Override
    public final Object call() throws PackageManager.NameNotFoundException {
        switch (this.type) {
            case 0: {
                Uri uri = (Uri) this.obj;
                return g_2.n(uri);
            }
            case 1: {
                c_2 adContext = (c_2) this.obj;
                return new AdResult(AdRequestBuilder.create(adContext.n.n, adContext.q, false, 1));
            }
            case 2: {
                ViewHolder holder = (ViewHolder) this.obj;
                // Calling getClass() on a null holder throws NullPointerException here, before the
                // global service is reached.
                holder.getClass();
                return AppGlobalsHolder.instance.holderService.process(holder.payload);
            }
            case 3:
                ((Notifier) this.obj).callback.set(Boolean.TRUE);
                return null;
            case 4: {
                CookieManager manager = (CookieManager) this.obj;
                // A null manager yields the empty string instead of a cookie. The cookie URL comes
                // from a flag value.
                String cookie = "";
                if (manager != null) {
                    cookie = manager.getCookie(FlagRegistry.instance.values.get(Flags.cookieUrl));
                }
                return cookie;
            }
            case 5:
                // The database is opened on whichever thread runs this callable, not on the thread
                // that built it.
                return ((DatabaseHelper) this.obj).getWritableDatabase();
            case 6: {
                TaskArgs taskArgs = (TaskArgs) this.obj;
                // The same TaskArgs fields hold different classes here than in task 8: params is
                // read as Params in both, but source and extra are AppInfo and ConfigFlags here,
                // and ConfigStore and String there.
                return new TaskRequest(((Params) taskArgs.params).adConfig, (AppInfo) taskArgs.source, ((ConfigFlags) taskArgs.extra).enabled);
            }
            case 7: {
                AudioManager audioManager = (AudioManager) ((ContextHolder) this.obj).context.getSystemService(Context.AUDIO_SERVICE);
                return new AudioState(audioManager.getMode(), audioManager.isMusicActive(), audioManager.isSpeakerphoneOn(), audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), audioManager.getRingerMode(), audioManager.getStreamVolume(AudioManager.STREAM_RING), AppGlobalsHolder.instance.audioSettings.getVolume(), AppGlobalsHolder.instance.audioSettings.isMuted());
            }
            case 8: {
                TaskArgs taskArgs = (TaskArgs) this.obj;
                ConfigStore store = (ConfigStore) taskArgs.source;
                String slotName = ((Params) taskArgs.params).slotName;
                String format = (String) taskArgs.extra;
                FlagRegistry registry = FlagRegistry.instance;
                JSONObject slotConfig = null;
                // Slot lookup runs only when its flag is on and both slotName and format are
                // non-null; otherwise slotConfig stays null.
                if (registry.values.get(Flags.slotLookupEnabled).booleanValue() && slotName != null && format != null) {
                    // The store is loaded lazily on first use, so configs is filled before it is
                    // read.
                    if (!store.loaded) {
                        store.load();
                    }
                    // Configs are grouped by format and then keyed by slot name. A format with no
                    // map leaves slotConfig null, and the fallback key below is only tried when
                    // the slot name itself has no entry.
                    Map<String, JSONObject> map = store.configs.get(format);
                    if (map != null) {
                        slotConfig = map.get(slotName);
                        if (slotConfig == null) {
                            // Falls back to the key resolved for this slot.
                            String key = Lookup.resolve(store.lookupSource, slotName, format);
                            if (key != null) {
                                slotConfig = map.get(key);
                            }
                        }
                    }
                }
                JSONObject defaults = null;
                // Defaults are attached only under their own flag, independent of the slot lookup,
                // so j4_2 can receive either value, both, or neither as null.
                if (registry.values.get(Flags.defaultsEnabled).booleanValue()) {
                    defaults = store.defaults;
                }
                return new j4_2(slotConfig, defaults);
            }
            case 9: {
                ConsentRequest request = (ConsentRequest) this.obj;
                Context context = request.context;
                FlagRegistry registry = FlagRegistry.instance;
                // With its flag off, or with no stored value, the consent string is the empty
                // string, never null; fc_consent below follows the same rule.
                String consentString = !registry.values.get(Flags.consentStringEnabled).booleanValue() ? ""
                        : context.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE).getString("consent_string", "");
                String fcConsent = "";
                if (registry.values.get(Flags.fcConsentEnabled).booleanValue()) {
                    fcConsent = request.context.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE).getString("fc_consent", "");
                }
                // The bundle stays null when the IAB flag is off, but becomes a possibly empty
                // Bundle when it is on, so callers can tell the two apart.
                Bundle bundle = null;
                if (registry.values.get(Flags.iabConsentEnabled).booleanValue()) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    bundle = new Bundle();
                    // Only keys present in preferences are copied, so a missing key stays missing
                    // rather than turning into false or null. CMPPresent is read as a boolean and
                    // the four other keys as strings.
                    if (preferences.contains("IABConsent_CMPPresent")) {
                        bundle.putBoolean("IABConsent_CMPPresent",
                                preferences.getBoolean("IABConsent_CMPPresent", false));
                    }
                    String[] keys = {"IABConsent_SubjectToGDPR", "IABConsent_ConsentString",
                            "IABConsent_ParsedPurposeConsents", "IABConsent_ParsedVendorConsents"};
                    // The bound of 4 matches the length of keys.
                    for (int i = 0; i < 4; i++) {
                        String key = keys[i];
                        if (preferences.contains(key)) {
                            bundle.putString(key, preferences.getString(key, null));
                        }
                    }
                }
                return new ConsentInfo(consentString, fcConsent, bundle);
            }
            case 0xa: {
                RequestHolder holder = (RequestHolder) this.obj;
                // Context info is described only when the flag is on and the requested formats
                // include at least one of rewarded, interstitial, native or banner.
                if (FlagRegistry.instance.values.get(Flags.formatSignalEnabled).booleanValue()) {
                    Set formats = (Set) holder.options;
                    if (formats.contains("rewarded") || formats.contains("interstitial") || formats.contains("native")
                            || formats.contains("banner")) {
                        String info = AppGlobalsHolder.instance.contextInfo.describe((Context) holder.input);
                        return new TypedResult(info, 0);
                    }
                }
                // Any other case returns a TypedResult with null info and the same code 0.
                return new TypedResult(null, 0);
            }
            case 0xb:
                return new BundleInfo(((BundleHolder) this.obj).bundle, 2);
            case 0xc: {
                RequestHolder holder = (RequestHolder) this.obj;
                boolean networkOk = NetworkCheck.of((Context) holder.input).check();
                boolean debuggable = g_2.f((Context) holder.input);
                String versionName = ((AppInfo) holder.options).versionName;
                boolean emulator = EnvironmentChecks.check();
                ApplicationInfo applicationInfo = ((Context) holder.input).getApplicationInfo();
                // A missing ApplicationInfo is reported as target SDK 0.
                int targetSdk = applicationInfo == null ? 0 : applicationInfo.targetSdkVersion;
                // Both DynamiteModule calls receive the same context and module name; their two
                // results are passed to EnvInfo as they are.
                int localModuleVersion = DynamiteModule.b((Context) holder.input, "com.google.android.gms.ads.dynamite");
                int remoteModuleVersion = DynamiteModule.a((Context) holder.input, "com.google.android.gms.ads.dynamite");
                return new EnvInfo(networkOk, debuggable, versionName, emulator, targetSdk, localModuleVersion, remoteModuleVersion);
            }
            case 0xd: {
                ContextHolder holder = (ContextHolder) this.obj;
                holder.getClass();
                String spec = FlagRegistry.instance.values.get(Flags.bundleSpec);
                // A null or empty spec yields a null result with no parsing.
                if (TextUtils.isEmpty(spec)) {
                    return null;
                }
                JSONArray array;
                // Malformed JSON is logged and yields a null result, not an exception.
                try {
                    array = new JSONArray(spec);
                } catch (JSONException e) {
                    LogUtil.logError("JSON parsing error", e);
                    return null;
                }
                Bundle bundle = ContextHolder.buildBundle(holder.context, array);
                return new ArrayBundle(bundle, 1);
            }
            case 0xe: {
                final TelephonyRequest request = (TelephonyRequest) this.obj;
                TelephonyManager telephonyManager = (TelephonyManager) request.context.getSystemService(Context.TELEPHONY_SERVICE);

                int networkType;
                String operatorString = telephonyManager.getNetworkOperator();
                // When DeviceFlags reports support and skipNetworkType is set,
                // NETWORK_TYPE_UNKNOWN is reported and getNetworkType() is not called.
                if (DeviceFlags.isSupported() && FlagRegistry.instance.values.get(Flags.skipNetworkType).booleanValue()) {
                    networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
                } else {
                    networkType = telephonyManager.getNetworkType();
                }

                int phoneType = telephonyManager.getPhoneType();

                int connectionType;
                // Stays -1 unless an active network exists, in which case it is the ordinal of
                // that network's NetworkInfo.DetailedState.
                int detailedState = -1;
                boolean isActiveNetworkMetered;
                // Only when g_2.d accepts ACCESS_NETWORK_STATE is ConnectivityManager queried at
                // all.
                if (g_2.d(request.context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) request.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();

                    if (info != null) {
                        connectionType = info.getType();
                        detailedState = info.getDetailedState().ordinal();
                    } else {
                        // -1 marks a query with no active network.
                        connectionType = -1;
                    }
                    isActiveNetworkMetered = connectivityManager.isActiveNetworkMetered();
                } else {
                    // -2 marks the branch where ConnectivityManager was never queried; metered is
                    // then reported as false.
                    connectionType = -2;
                    isActiveNetworkMetered = false;
                }

                return new NetworkState(operatorString, connectionType, networkType, phoneType, isActiveNetworkMetered, detailedState);
            }
            case 0xf:
                // Task 0xf ignores its holder and wraps a new empty JSONObject.
                return new JsonWrapper(new JSONObject());
            case 0x10:
                // Task 0x10 expects the holder's input to be a List.
                return new JsonWrapper((List) ((RequestHolder) this.obj).input);
            case 0x11:
                // Creates a GlasStore for the context under the name "GLAS", with null as the
                // third argument.
                return new GlasStore((Context) this.obj, "GLAS", null);
            case 0x12: {
                Context context = ((AppHolder) this.obj).context;
                // An unknown package name makes getPackageInfo throw NameNotFoundException, which
                // propagates out of call().
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // The versionCode is passed as a decimal string; for example, 42 becomes "42".
                return LogUtil.buildInfo(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
            }
            default:
                // Only the RequestConfig constructor sets type 0x13, so this cast matches whenever
                // type is 0x13.
                return new ResultWrapper(((RequestConfig) this.obj).settings);
        }
    }
}
