/*
 * Defers one action to whichever thread runs it. Each constructor stores a target object with a
 * fixed numeric kind, and run() switches on that kind, casts the target back to the type that
 * constructor took and performs the action. Most kinds are one call on the target. The larger
 * branches finish preparing a media loader's tracks, drain a reporting queue in an endless loop,
 * time a bitmap grab, recheck a stored link, complete a ready future, record a timeout and publish
 * inspector JSON. The task keeps no state beyond its two final fields.
 */
package app.ads2;

import android.os.RemoteException;
import android.text.TextUtils;

import androidx.appcompat.widget.b0_2;

import adsdk.AdEventListener;
import adsdk.AdInspector;
import adsdk.AdLoadNotifier;
import adsdk.AdOpportunity;
import adsdk.AdapterStatus;
import adsdk.CompletionListener;
import adsdk.CompletionNotifier;
import adsdk.ConfigStore;
import adsdk.CsiEntry;
import adsdk.FlagRegistry;
import adsdk.Flags;
import adsdk.Format;
import adsdk.InitializationGate;
import adsdk.InspectorData;
import adsdk.InspectorView;
import adsdk.LandingPageReporter;
import adsdk.LifecycleMonitor;
import adsdk.LoadGate;
import adsdk.MediaLoader;
import adsdk.NativeAdHandler;
import adsdk.Notifier;
import adsdk.ParamReceiver;
import adsdk.PendingDelivery;
import adsdk.PlayerController;
import adsdk.RelocateTask;
import adsdk.Renderer;
import adsdk.SignaturesCollector;
import adsdk.SourceListener;
import adsdk.StatusEvent;
import adsdk.Timeline;
import adsdk.TrackGroup;
import adsdk.TrackGroupArray;

import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.g2_2;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.l0_2;
import com.google.android.gms.internal.ads.m2_2;
import com.google.android.gms.internal.ads.n2_2;
import com.google.android.gms.internal.ads.p0_2;
import com.google.android.gms.internal.ads.t8;
import com.google.android.gms.internal.ads.u2_2;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.tasks.BaseTask;
import app.tasks.LogUtil;

import core.AppGlobals;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that performs one of several deferred actions on {@link #target}, selected by {@link #kind}.
 */
public final class ActionTask implements Runnable {
    /**
     * Fixed by the constructor that was used; kinds 0 to 29 are each set by exactly one
     * constructor.
     */
    public final int kind;
    /**
     * run() casts this to the type implied by the kind without checking it first, so a mismatched
     * pair fails with ClassCastException when the task runs.
     */
    public final Object target;

    public ActionTask(OverlayDelegate delegate) {
        this.kind = 0;
        this.target = delegate;
    }

    public ActionTask(BaseTask backgroundTask) {
        this.kind = 1;
        this.target = backgroundTask;
    }

    public ActionTask(com.google.android.gms.ads.internal.util.f_2 settings) {
        this.kind = 2;
        this.target = settings;
    }

    public ActionTask(com.google.android.gms.internal.ads.b_2 nativeAdImpl) {
        this.kind = 3;
        this.target = nativeAdImpl;
    }

    public ActionTask(com.google.android.gms.internal.ads.s_2 adSession) {
        this.kind = 7;
        this.target = adSession;
    }

    public ActionTask(l0_2 csiReporter) {
        this.kind = 10;
        this.target = csiReporter;
    }

    public ActionTask(b2_2 spinner) {
        this.kind = 13;
        this.target = spinner;
    }

    public ActionTask(c2_2 surface) {
        this.kind = 12;
        this.target = surface;
    }

    public ActionTask(g2_2 container) {
        this.kind = 15;
        this.target = container;
    }

    public ActionTask(i2_2 bridge) {
        this.kind = 16;
        this.target = bridge;
    }

    public ActionTask(m2_2 component) {
        this.kind = 17;
        this.target = component;
    }

    public ActionTask(n2_2 relocator) {
        this.kind = 18;
        this.target = relocator;
    }

    /**
     * The controller is held through a WeakReference, so a queued task does not keep it reachable;
     * run() skips the action if it has been collected.
     */
    public ActionTask(u2_2 controller) {
        this.kind = 22;
        this.target = new WeakReference(controller);
    }

    public ActionTask(t8 statusReceiver) {
        this.kind = 19;
        this.target = statusReceiver;
    }

    /**
     * Kind 4's branch in run() returns without touching this target.
     */
    public ActionTask(b0_2 visibilityMonitor) {
        this.kind = 4;
        this.target = visibilityMonitor;
    }

    public ActionTask(MediaLoader loader) {
        this.kind = 5;
        this.target = loader;
    }

    public ActionTask(PlayerController controller) {
        this.kind = 6;
        this.target = controller;
    }

    public ActionTask(AdLoadNotifier loadNotifier) {
        this.kind = 8;
        this.target = loadNotifier;
    }

    public ActionTask(CompletionNotifier completionNotifier) {
        this.kind = 9;
        this.target = completionNotifier;
    }

    public ActionTask(AdOpportunity opportunity) {
        this.kind = 11;
        this.target = opportunity;
    }

    public ActionTask(LifecycleMonitor lifecycleMonitor) {
        this.kind = 14;
        this.target = lifecycleMonitor;
    }

    public ActionTask(Renderer renderer) {
        this.kind = 20;
        this.target = renderer;
    }

    public ActionTask(InitializationGate initializationGate) {
        this.kind = 21;
        this.target = initializationGate;
    }

    public ActionTask(PendingDelivery delivery) {
        this.kind = 25;
        this.target = delivery;
    }

    public ActionTask(adsdk.RemoteAction action) {
        this.kind = 23;
        this.target = action;
    }

    public ActionTask(ConfigStore configStore) {
        this.kind = 24;
        this.target = configStore;
    }

    public ActionTask(Notifier notifier) {
        this.kind = 26;
        this.target = notifier;
    }

    public ActionTask(AdInspector inspector) {
        this.kind = 27;
        this.target = inspector;
    }

    public ActionTask(SignaturesCollector signaturesCollector) {
        this.kind = 28;
        this.target = signaturesCollector;
    }

    public ActionTask(LandingPageReporter reporter) {
        this.kind = 29;
        this.target = reporter;
    }

    /**
     * Sets the gate's ready future to TRUE while holding the gate's monitor. The isDone check
     * means a future that has already completed keeps its first outcome, so running this again
     * changes nothing.
     */
    private final void markReady() {
        InitializationGate gate = (InitializationGate) this.target;
        synchronized (gate) {
            if (!gate.readyFuture.isDone()) {
                gate.readyFuture.set(Boolean.TRUE);
            }
        }
    }

    /**
     * Acts only while the notifier has not completed, and holds its monitor for the whole check
     * and update. It records a failed status under the MobileAds key with the milliseconds since
     * startTime and the text "Timeout.", then fails the result with a plain Exception.
     */
    private final void reportTimeout() {
        Notifier notifier = (Notifier) this.target;
        synchronized (notifier) {
            if (!notifier.completed) {
                // For example, a startTime of 2000 and a clock reading of 32000 give 30000; the
                // long difference is narrowed to int for the status.
                int elapsed = (int) (AppGlobals.instance.clock.elapsedRealtime() - notifier.startTime);
                notifier.statuses.put("com.google.android.gms.ads.MobileAds",
                        new AdapterStatus("com.google.android.gms.ads.MobileAds", false, elapsed, "Timeout."));
                notifier.result.setException(new Exception());
            }
        }
    }

    /**
     * Builds the inspector JSON while holding the data object's monitor, then passes the string to
     * the view after the lock is released. A JSONException, for instance from a cld or policy
     * string that does not parse, is reported and logged. Whatever keys were put before the
     * failure are still published; the later keys are simply absent.
     */
    private final void publishInspectorInfo() {
        AdInspector inspector = (AdInspector) this.target;
        InspectorView view = inspector.view;
        InspectorData data = inspector.data;
        JSONObject object;
        synchronized (data) {
            object = new JSONObject();
            try {
                object.put("platform", "ANDROID");
                object.put("internalSdkVersion", data.internalSdkVersion);
                object.put("adapters", data.adapters.toJson());
                long expiry = data.networkExtrasExpiry;
                AppGlobals appGlobals = AppGlobals.instance;
                // Network extras older than the current time (in seconds) are reset.
                if (expiry < appGlobals.clock.currentTimeMillis() / 1000L) {
                    // The expiry is compared in whole seconds: with the clock at 5700 ms the limit
                    // is 5, so an expiry of 4 clears the extras and an expiry of 5 keeps them. The
                    // reset is written back into data, not only into the output.
                    data.networkExtras = "{}";
                }
                object.put("networkExtras", data.networkExtras);
                object.put("adSlots", data.getAdSlots());
                object.put("appInfo", data.appInfo.toJson());
                // The settings string is parsed as JSON and added only when it is non-empty; a
                // malformed value throws here and ends the building.
                String cld = ((com.google.android.gms.ads.internal.util.f_2) appGlobals.sdkState.getSettings()).n().e;
                if (!TextUtils.isEmpty(cld)) {
                    object.put("cld", new JSONObject(cld));
                }
                FlagRegistry registry = FlagRegistry.instance;
                // Policy violations are added only when the flag is on and a value exists, and the
                // value must parse as a JSON object.
                if (registry.values.get(Flags.POLICY_VIOLATIONS_ENABLED).booleanValue()
                        && !TextUtils.isEmpty(data.policyViolations)) {
                    LogUtil.debug("Policy violation data: " + data.policyViolations);
                    object.put("policyViolations", new JSONObject(data.policyViolations));
                }
                if (registry.values.get(Flags.GESTURE_INFO_ENABLED).booleanValue()) {
                    object.put("openAction", data.openAction);
                    object.put("gesture", data.gesture);
                }
            } catch (JSONException e) {
                AppGlobals.instance.sdkState.reportException(e, "Inspector.toJson");
                LogUtil.error("Ad inspector encountered an error", e);
            }
        }
        view.setWindowProperty("window.inspectorInfo", object.toString());
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((OverlayDelegate) this.target).handlePendingAction();
                return;
            case 1:
                ((BaseTask) this.target).execute();
                return;
            case 2:
                ((com.google.android.gms.ads.internal.util.f_2) this.target).o();
                return;
            // The handler is used only while V is false; otherwise the branch does nothing.
            case 3:
                com.google.android.gms.internal.ads.b_2 nativeAd = (com.google.android.gms.internal.ads.b_2) this.target;
                if (!nativeAd.V) {
                    NativeAdHandler handler = nativeAd.A;
                    // getClass() throws NullPointerException if no handler is set, before handle()
                    // is reached.
                    handler.getClass();
                    handler.handle(nativeAd);
                    return;
                }
                return;
            case 4:
                // Nothing to do for this kind.
                return;
            case 5:
                MediaLoader loader = (MediaLoader) this.target;
                // Preparation needs all four conditions: not released, not yet prepared, seek info
                // present and tracks built. If any fails, the loader is left untouched, so a later
                // run can try again.
                if (!loader.released && !loader.prepared && loader.seekInfo != null && loader.tracksBuilt) {
                    int queueCount = loader.sampleQueues.size();
                    // Wait until every queue knows its format.
                    for (int index = 0; index < queueCount; index++) {
                        if (loader.sampleQueues.valueAt(index).getFormat() == null) {
                            return;
                        }
                    }
                    LoadGate gate = loader.loadGate;
                    // The load gate is closed under its own monitor before the track fields are
                    // built.
                    synchronized (gate) {
                        gate.open = false;
                    }
                    // One single-format TrackGroup is built per sample queue, in queue order. Both
                    // boolean arrays are sized to the queue count, and trackEnabled starts all
                    // false.
                    TrackGroup[] groups = new TrackGroup[queueCount];
                    loader.mediaTrackFlags = new boolean[queueCount];
                    loader.trackEnabled = new boolean[queueCount];
                    loader.durationUs = loader.seekInfo.getDurationUs();
                    for (int index = 0; index < queueCount; index++) {
                        Format format = loader.sampleQueues.valueAt(index).getFormat();
                        groups[index] = new TrackGroup(new Format[]{format});
                        String mimeType = format.mimeType;
                        // A track counts as media when its MIME type is video or audio, and
                        // hasMediaTracks ORs these together. For example, queues of video, audio
                        // and text give flags true, true, false and hasMediaTracks true.
                        boolean isMediaTrack = LogUtil.isVideoType(mimeType) || LogUtil.isAudioType(mimeType);
                        loader.mediaTrackFlags[index] = isMediaTrack;
                        loader.hasMediaTracks = isMediaTrack | loader.hasMediaTracks;
                    }
                    loader.trackGroups = new TrackGroupArray(groups);
                    // prepared is set before the callbacks, so any later run stops at the first
                    // check.
                    loader.prepared = true;
                    SourceListener sourceListener = loader.listener;
                    long duration = loader.durationUs;
                    loader.seekInfo.isSeekable();
                    // The listener receives a Timeline of the duration read above, and then the
                    // loader's callback is told the loader is prepared.
                    sourceListener.onSourceInfoRefreshed(new Timeline(duration), null);
                    loader.callback.onPrepared(loader);
                }
                return;
            case 6:
                ((PlayerController) this.target).setState(3);
                return;
            case 7:
                com.google.android.gms.internal.ads.s_2.d((com.google.android.gms.internal.ads.s_2) this.target);
                return;
            case 8:
                AdLoadNotifier loadNotifier = (AdLoadNotifier) this.target;
                if (loadNotifier.listener != null) {
                    try {
                        // The failure is reported with code 1 only when a listener is attached; a
                        // RemoteException is logged and not rethrown.
                        loadNotifier.listener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e) {
                        LogUtil.error("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            case 9:
                CompletionListener completionListener = ((CompletionNotifier) this.target).listener;
                if (completionListener != null) {
                    try {
                        // An empty list goes to the completion listener if one is set; a
                        // RemoteException is only logged.
                        completionListener.onComplete(Collections.emptyList());
                        return;
                    } catch (RemoteException e) {
                        LogUtil.error("Could not notify onComplete event.", e);
                        return;
                    }
                }
                return;
            case 10:
                // This branch never finishes on its own: the loop's only return is in the
                // InterruptedException handler, so this kind occupies its thread until that thread
                // is interrupted.
                l0_2 csiReporter = (l0_2) this.target;
                // getClass() makes a null target fail here with NullPointerException, before the
                // loop starts.
                csiReporter.getClass();
                while (true) {
                    try {
                        p0_2 pending = csiReporter.a.take();
                        CsiEntry entry = pending.b();
                        // Entries with an empty value are skipped. For the others, the reporter's
                        // defaults and the entry's parameters are passed to the reporter's own
                        // methods together with the entry.
                        if (!TextUtils.isEmpty(entry.value)) {
                            LinkedHashMap defaults = csiReporter.b;
                            Map params;
                            // SDK state is refreshed and the parameter map is read while holding
                            // the entry's c monitor.
                            synchronized (pending.c) {
                                AppGlobals.instance.sdkState.refresh();
                                params = pending.b;
                            }
                            csiReporter.b(csiReporter.a(defaults, params), entry);
                        }
                    } catch (InterruptedException e) {
                        LogUtil.error("CsiReporter:reporter interrupted", e);
                        return;
                    }
                }
            case 11:
                ((AdOpportunity) this.target).process();
                return;
            case 12:
                c2_2 surfaceView = (c2_2) this.target;
                surfaceView.c("surfaceCreated", new String[0]);
                return;
            case 13:
                c2_2 spinnerView = (c2_2) this.target;
                // The view is removed only while it still has a parent.
                if (spinnerView.u && spinnerView.D.getParent() != null) {
                    spinnerView.o.removeView(spinnerView.D);
                }
                if (spinnerView.C != null) {
                    AppGlobals globals = AppGlobals.instance;
                    // The getBitmap call is timed with the elapsed-realtime clock; E is set only
                    // when that call returns a bitmap.
                    long grabStart = globals.clock.elapsedRealtime();
                    if (spinnerView.t.getBitmap(spinnerView.C) != null) {
                        spinnerView.E = true;
                    }
                    long grabTime = globals.clock.elapsedRealtime() - grabStart;
                    if (LogUtil.isVerbose()) {
                        LogUtil.verbose("Spinner frame grab took " + grabTime + "ms");
                    }
                    // A grab that takes longer than s milliseconds clears x and C, so the C check
                    // above skips the grab on later runs. For example, a 45 ms grab against a
                    // limit of 30 suspends the spinner and sends "spinner_jank" with "45" when a
                    // reporter is set.
                    if (grabTime > spinnerView.s) {
                        LogUtil.info("Spinner frame grab crossed jank threshold! Suspending spinner.");
                        spinnerView.x = false;
                        spinnerView.C = null;
                        p0_2 reporter = spinnerView.q;
                        if (reporter != null) {
                            reporter.c("spinner_jank", Long.toString(grabTime));
                        }
                    }
                }
                return;
            case 14:
                // Unregisters this monitor from the global lifecycle monitor list.
                AppGlobals.instance.lifecycleMonitors.monitors.remove((LifecycleMonitor) this.target);
                return;
            case 15:
                g2_2 webContainer = (g2_2) this.target;
                webContainer.n.j0();
                OverlayDelegate overlay = webContainer.n.F();
                // Only an existing overlay has its content view removed from its container and its
                // layout updated; a null overlay ends the branch.
                if (overlay != null) {
                    overlay.container.removeView(overlay.contentView);
                    overlay.updateLayout(true);
                    return;
                }
                return;
            case 16:
                i2_2.T0((i2_2) this.target);
                return;
            case 17:
                // Rechecks a stored link for this target. The linked flag and then its value are
                // each read under the settings' a monitor, with i() called before each read.
                // Nothing is verified or changed when no link is stored.
                m2_2 linkTarget = (m2_2) this.target;
                // getClass() makes a null target fail here, before any settings are read.
                linkTarget.getClass();
                AppGlobals appGlobals = AppGlobals.instance;
                com.google.android.gms.ads.internal.util.f_2 settings =
                        (com.google.android.gms.ads.internal.util.f_2) appGlobals.sdkState.getSettings();
                settings.i();
                boolean linked;
                synchronized (settings.a) {
                    linked = settings.w;
                }
                if (linked) {
                    com.google.android.gms.ads.internal.util.f_2 currentSettings =
                            (com.google.android.gms.ads.internal.util.f_2) appGlobals.sdkState.getSettings();
                    currentSettings.i();
                    String linkedValue;
                    synchronized (currentSettings.a) {
                        linkedValue = currentSettings.x;
                    }
                    // Clear the stored link when it no longer verifies.
                    if (!appGlobals.linkVerifier.isValid(linkTarget.n, linkedValue, linkTarget.o.n)) {
                        ((com.google.android.gms.ads.internal.util.f_2) appGlobals.sdkState.getSettings()).g(false);
                        ((com.google.android.gms.ads.internal.util.f_2) appGlobals.sdkState.getSettings()).h("");
                    }
                }
                return;
            case 18:
                n2_2 relocator = (n2_2) this.target;
                // Relocation is queued as a RelocateTask on the relocator's o executor instead of
                // running on this thread.
                relocator.o.execute(new RelocateTask(relocator));
                return;
            case 19:
                ((t8) this.target).n(new StatusEvent(3));
                return;
            case 20:
                ((Renderer) this.target).rendering = false;
                return;
            case 21:
                markReady();
                return;
            case 22:
                // The controller may have been collected since construction, and in that case the
                // event is skipped.
                u2_2 controller = (u2_2) ((WeakReference) this.target).get();
                if (controller != null) {
                    controller.A0(AdEventListener::onAdEvent);
                    return;
                }
                return;
            case 23:
                try {
                    ((adsdk.RemoteAction) this.target).invoke();
                    return;
                } catch (RemoteException e) {
                    // A RemoteException from the remote call is reported with a tagged message and
                    // swallowed, so the task ends normally.
                    LogUtil.reportError("#007 Could not call remote method.", e);
                    return;
                }
            case 24:
                ((ConfigStore) this.target).apply();
                return;
            case 25:
                PendingDelivery delivery = (PendingDelivery) this.target;
                ((ParamReceiver) delivery.receiver).consumer.accept((Map) delivery.params);
                return;
            case 26:
                reportTimeout();
                return;
            case 27:
                publishInspectorInfo();
                return;
            case 28:
                ((SignaturesCollector) this.target).collect();
                return;
            // Kind 29 is the only kind that reaches this branch, since kinds 0 to 28 each have
            // their own case.
            default:
                ((LandingPageReporter) this.target).report();
                return;
        }
    }
}
