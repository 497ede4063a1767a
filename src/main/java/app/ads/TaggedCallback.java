/*
 * Implements many unrelated callback interfaces in one class: each constructor fixes the final
 * kind number and puts the two objects that role needs into target and value. Each interface
 * method casts those fields to the types its role expects, and methods shared by several roles (f,
 * toString, zza_2, onFailure, onSuccess, zza_3) switch on kind to pick a branch. The roles include
 * ad-load failure reporting, query-info delivery with an optional request cache, JS engine
 * handover, component creation, a lazily built cache folder, and media helpers that search pack
 * timestamps and pass caption payloads to track writers. An instance must be used only through
 * methods that match the constructor that built it, because a mismatched cast throws
 * ClassCastException at runtime.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import core.AdCallback;
import core.AdComponent;
import core.AdGraph;
import core.ArrayHolder;
import core.ByteArrays;
import core.ByteReader;
import core.ByteUtil;
import core.CacheOwner;
import core.Component;
import core.ComponentProvider;
import core.ContextComponent;
import core.DefaultInput;
import core.DefaultProvider;
import core.DelayedRunner;
import core.EngineException;
import core.EngineReference;
import core.EventDispatcher;
import core.EventSink;
import core.FailureReporter;
import core.FlagRegistry;
import core.Flags;
import core.FormatBuilder;
import core.FutureListener;
import core.GraphHelper;
import core.JsEngine;
import core.JsEngineResult;
import core.JsonHandler;
import core.LimitedStream;
import core.LoadErrorListener;
import core.MediaInput;
import core.MediationAdapterHolder;
import core.MediationListener;
import core.OutputFactory;
import core.PackReader;
import core.PendingTask;
import core.QueryCallback;
import core.QueuedTask;
import core.RemoteService;
import core.RequestError;
import core.ResultListener;
import core.SearchResult;
import core.ServiceAction;
import core.SignalData;
import core.SimpleCallback;
import core.Stream;
import core.StreamSource;
import core.TaskManager;
import core.TextSource;
import core.TimeMapper;
import core.TimestampSearcher;
import core.TrackFormat;
import core.TrackIdGenerator;
import core.TrackWriter;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.j5;
import com.google.android.gms.internal.ads.q0_2;
import com.google.android.gms.internal.ads.t8;
import com.google.android.gms.internal.ads.y0_2;
import com.google.android.gms.internal.ads.y1_2;

import values.Transform;
import values.Value;

import runtime.AppGlobals;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import java.util.concurrent.CompletableFuture;
import app.tasks.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import signals.SignalHandler;

import storage.CacheDirectory;

/**
 * One class serving many callback roles; {@code kind} selects the role and
 * {@code target}/{@code value} hold the objects it works on.
 */
public class TaggedCallback implements
                                LoadErrorListener, CacheDirectory, t8, ComponentProvider, ServiceAction,
                                ResultListener, SimpleCallback, com.google.android.gms.ads.mediation.b_2,
                                AdCallback, StreamSource, FutureListener, TimestampSearcher, Transform {
    /**
     * Role selector set once by the constructor; the switches test 3, 4, 5, 9, 10, 18 and 20, and
     * any other value takes the default branch of each switch.
     */
    public final int kind;
    /**
     * Role payload whose type depends on kind, for example the ByteReader window for kind 27 or
     * the TrackWriter array for kind 28.
     */
    public Object value;
    /**
     * Second role payload; for kind 7 it starts null and zza fills it with the cache folder on
     * first use.
     */
    public Object target;

    /**
     * Kind 24 leaves both payload fields null, so the methods that cast them work only after a
     * caller assigns the public fields.
     */
    public TaggedCallback() {
        kind = 24;
    }

    /**
     * Rewraps the search reader around the shared empty array with length 0, dropping bytes left
     * from an earlier search window.
     */
    @Override public void reset() {
        ((ByteReader) value).wrap(ByteArrays.EMPTY, 0);
    }

    /**
     * Works on a copy of the target map, not on the target itself: the stored key gets the new
     * value and is flagged TRUE in the copy's dirty map. With key "k", apply(v) returns a copy
     * where get("k") is v and dirty.get("k") is TRUE.
     */
    @Override public state.StateMap apply(Value newValue) {
        state.StateMap map = ((state.StateMap) target).copy();
        String key = (String) value;
        map.put(key, newValue);
        map.dirty.put(key, Boolean.TRUE);
        return map;
    }

    /**
     * Completes the future with null rather than exceptionally, so a load failure reaches waiters
     * as a null result after the URL and error are logged.
     */
    @Override public void d(RequestError error) {
        String url = (String) this.target;
        LogUtil.warn("Failed to load URL: " + url + "\n" + error);
        ((CompletableFuture) value).complete(null);
    }

    /** Scans the peeked bytes for pack headers and locates the target timestamp. */
    @Override public SearchResult search(MediaInput input, long targetTimestamp) {
        long startPosition = input.getPosition();
        // The window holds at most 20000 bytes from the current position; with 5000 bytes left in
        // the input it holds 5000.
        int length = (int) Math.min(20000L, input.getLength() - startPosition);
        ((ByteReader) value).resize(length);
        ((DefaultInput) input).peek(((ByteReader) value).data, 0, length, false);
        // Result offsets are reader positions plus startPosition, because the window was filled
        // from the input's current position.
        ByteReader reader = (ByteReader) value;
        int lastPackEnd = -1;
        int lastTimestampPosition = -1;
        // Sentinel for "no timestamp seen yet"; readTimestamp's result is compared against the
        // same value to skip unreadable timestamps.
        long lastTimestamp = -9223372036854775807L;
        while (reader.bytesLeft() >= 4) {
            if (ByteUtil.peekInt(reader.data, reader.getPosition()) != 442) {
                // Not a pack start, so slide one byte and retry; headers are found at any byte
                // alignment.
                reader.skip(1);
            } else {
                reader.skip(4);
                long rawTimestamp = PackReader.readTimestamp(reader);
                if (rawTimestamp != -9223372036854775807L) {
                    long timestamp = ((TimeMapper) target).map(rawTimestamp);
                    // A timestamp past the target: if it is the first one seen, the target lies
                    // before this window; otherwise the position after the previous timestamp is
                    // the closest earlier point.
                    if (timestamp > targetTimestamp) {
                        if (lastTimestamp == -9223372036854775807L) {
                            return SearchResult.after(timestamp, startPosition);
                        }
                        return SearchResult.found(lastTimestampPosition + startPosition);
                    } else if (100000 + timestamp > targetTimestamp) {
                        return SearchResult.found(reader.getPosition() + startPosition);
                    }
                    // Best candidate so far at or below the target; 147 uses its position if a
                    // later timestamp overshoots.
                    lastTimestamp = timestamp;
                    lastTimestampPosition = reader.getPosition();
                }
                int limit = reader.limit();
                // Skip the rest of the pack; on truncated data jump to the limit.
                if (reader.bytesLeft() >= 10) {
                    reader.skip(9);
                    // Only the low three bits count, so 0 to 7 stuffing bytes are skipped.
                    int stuffingLength = reader.readUnsignedByte() & 7;
                    if (reader.bytesLeft() >= stuffingLength) {
                        reader.skip(stuffingLength);
                        if (reader.bytesLeft() >= 4) {
                            // An optional block with start code 443 is skipped using its two-byte
                            // length; a length past the window moves the reader to the limit.
                            if (ByteUtil.peekInt(reader.data, reader.getPosition()) == 443) {
                                reader.skip(4);
                                int headerLength = reader.readUnsignedShort();
                                if (reader.bytesLeft() < headerLength) {
                                    reader.setPosition(limit);
                                } else {
                                    reader.skip(headerLength);
                                }
                            }
                            // Skips following packets until another 442 pack start, a 441 code, or
                            // a word whose top three bytes are not 00 00 01, which is what
                            // startCode >>> 8 != 1 tests.
                            while (reader.bytesLeft() >= 4) {
                                int startCode = ByteUtil.peekInt(reader.data, reader.getPosition());
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                reader.skip(4);
                                if (reader.bytesLeft() < 2) {
                                    reader.setPosition(limit);
                                    break;
                                }
                                int packetLength = reader.readUnsignedShort();
                                // Clamped to the limit, so a packet length that runs past the
                                // window cannot move the reader out of bounds.
                                reader.setPosition(Math.min(reader.limit(), reader.getPosition() + packetLength));
                            }
                        } else {
                            reader.setPosition(limit);
                        }
                    } else {
                        reader.setPosition(limit);
                    }
                } else {
                    reader.setPosition(limit);
                }
                // Recorded so that a "before" result points just past the last pack scanned.
                lastPackEnd = reader.getPosition();
            }
        }
        // Reached only when every timestamp was at least 100000 below the target, so the last one
        // is reported with the end of the last pack.
        if (lastTimestamp != -9223372036854775807L) {
            return SearchResult.before(lastTimestamp, startPosition + lastPackEnd);
        }
        // No readable timestamp was found in the window.
        return SearchResult.NONE;
    }

    /**
     * Kind 10 logs the adapter class and tells the mediation listener three times: as info, as
     * code plus message, and as a bare code. Every other kind passes the info to a
     * FailureReporter. A RemoteException stops the remaining calls and is only logged.
     */
    @Override public void f(errors.AdLoadError error) {
        switch (kind) {
        case 10:
            try {
                // getCanonicalName returns null for anonymous or local classes, which then logs as
                // "null".
                String adapterName = ((MediationAdapterHolder) value).adapter.getClass().getCanonicalName();

                LogUtil.info(adapterName + "failed to loaded mediation ad: ErrorCode = " + error.code + ". ErrorMessage = " + error.message + ". ErrorDomain = " + error.domain);

                ((MediationListener) target).onAdLoadError(error.toInfo());
                ((MediationListener) target).onAdLoadErrorCode(error.code, error.message);
                ((MediationListener) target).onAdLoadFailed(error.code);
            } catch (RemoteException e) {
                LogUtil.error("", e);
            }
            break;
        default:
            try {
                ((FailureReporter) target).report(error.toInfo());
            } catch (RemoteException e) {
                LogUtil.error("", e);
            }
            break;
        }
    }

    /**
     * For each slot of the kind-28 writer array, which the constructor sized from the format list,
     * opens a track of type 3 and gives it a new format copied from the listed format's caption
     * fields. A MIME type other than the two caption types throws IllegalArgumentException, and
     * slots filled before that keep their writers.
     */
    public void configureCaptionTracks(OutputFactory output, TrackIdGenerator ids) {
        for (int i = 0; i < ((TrackWriter[]) value).length; i++) {
            // Runs once per slot before trackId and formatId are read, so each track takes its ids
            // after its own advance.
            ids.advance();

            TrackWriter writer = output.track(ids.trackId(), 3);

            TrackFormat format = (TrackFormat) ((List) target).get(i);

            String mimeType = format.mimeType;

            boolean isCaptionMime = ("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType));

            if (!isCaptionMime) {
                throw new IllegalArgumentException("Invalid closed caption mime type provided: " + mimeType);
            }

            FormatBuilder builder = new FormatBuilder();
            builder.id = ids.formatId();
            builder.mimeType = mimeType;
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.channel = format.channel;
            builder.initData = format.initData;
            writer.setFormat(new TrackFormat(builder));
            ((TrackWriter[]) value)[i] = writer;
        }
    }

    /**
     * Kind 5 returns the text read at construction, which is null if getText threw; other kinds
     * use Object's default form.
     */
    @Override public String toString() {
        switch (kind) {
        default:
            return super.toString();
        case 5:
            return (String) target;
        }
    }

    /**
     * Kind 4 pairs the stored context with the DefaultProvider's component. Every other kind
     * builds an AdComponent from the graph's context, config and tracker plus the nested
     * provider's component, which is asked for again on each call.
     */
    @Override public Component zza_2() {
        switch (kind) {
        default:
            AdGraph graph = ((AdGraph) target);
            ComponentProvider provider = ((ComponentProvider) value);

            return new AdComponent(graph.context, provider.zza_2(), graph.config, graph.tracker, graph, new GraphHelper(graph));
        case 4:
            return new ContextComponent(((Context) target), ((DefaultProvider) value).zza_2());
        }
    }

    /**
     * Asks the wrapped source for a fresh stream on each call and wraps it in a LimitedStream
     * together with the stored byte array and its length.
     */
    @Override public Stream zza_4() {
        StreamSource source = (StreamSource) target;
        byte[] bytes = (byte[]) value;
        Stream stream = source.zza_4();
        return new LimitedStream(new ArrayHolder<>(bytes), bytes.length, stream);
    }

    /**
     * Creates the "volley" File under the context's cache directory on the first call and returns
     * the same object afterward; constructing a File does not create the folder on disk.
     */
    @Override public File zza() {
        if (target == null) { target = new File(((Context) value).getCacheDir(),
                                                         "volley"); }
        return (File) target;
    }

    /**
     * Kind 3 sends the message to the query callback, kind 18 does nothing, kind 20 sets the
     * queue's d to null under the queue's lock, and other kinds pass the task and throwable to the
     * task manager's listener.
     */
    @Override public void onFailure(Throwable e) {
        switch (kind) {
        case 3:
            try {
                ((QueryCallback) target).reportError("Internal error. " + e.getMessage());
            } catch (RemoteException e2) {
                LogUtil.error("", e2);
            }
            break;
        case 18:
            break;
        case 20:
            synchronized (((j5) value)) {
                ((j5) value).d = null;
            }
            break;
        default:
            ((TaskManager) ((runtime.TaskHost) value).manager).listener.onTaskFailed((PendingTask) target, e);
            break;
        }
    }

    /**
     * Kind 3 validates the query result and delivers it, kind 18 passes the stored name and signal
     * data to the result, kind 20 requeues its task at the front, and other kinds report the
     * pending task as done.
     */
    @Override public void onSuccess(Object result) {
        switch (kind) {
        case 3:
            signals.QueryResult queryResult = (signals.QueryResult) result;
            // The flag is checked when the result arrives, so a result that comes after the
            // feature is switched off becomes an error.
            if (!FlagRegistry.instance.flags.get(Flags.queryInfoEnabled).booleanValue()) {
                try {
                    ((QueryCallback) target).reportError("QueryInfo generation has been disabled.");
                } catch (RemoteException e) {
                    LogUtil.verbose("QueryInfo generation has been disabled." + e);
                }
                break;
            }
            try {
                // A null result is passed on as three nulls, not as an error.
                if (queryResult == null) {
                    ((QueryCallback) target).onQueryInfo(null, null, null);
                    break;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(queryResult.requestJson);
                } catch (JSONException e) {
                    LogUtil.warn("Failed to create JSON object from the request string.");
                    QueryCallback callback = (QueryCallback) target;
                    callback.reportError("Internal error for request JSON: " + e);

                    return;
                }
                // A missing or empty request_id is rejected before any caching, because the ID is
                // the cache key.
                String s = jsonObject.optString("request_id", "");
                if (TextUtils.isEmpty(s)) {
                    LogUtil.warn("The request ID is empty in request JSON.");
                    ((QueryCallback) target).reportError("Internal error: request ID is empty in request JSON.");
                    break;
                }
                if (FlagRegistry.instance.flags.get(Flags.requestCacheEnabled).booleanValue()) {
                    signals.RequestCache cache = ((SignalHandler) value).requestCache;
                    String s3 = queryResult.requestJson;

                    // The insert and the prune run under the cache's lock as one step; each entry
                    // pairs the clock's current time with the raw request JSON.
                    synchronized (cache) {
                        cache.entries.put(s, new Pair<>(AppGlobals.instance.clock.currentTimeMillis(), s3));
                        cache.prune();
                    }
                }
                ((QueryCallback) this.target).onQueryInfo(queryResult.token, queryResult.requestJson, queryResult.extras);
            } catch (RemoteException e) {
                LogUtil.error("", e);
            }
            break;
        case 18:
            ((f2_2) result).n0((String) target, (SignalData) value);
            break;
        case 20:
            // Under the queue's lock, d is cleared and the task is put back at the head of c; a()
            // runs only when e equals 1.
            synchronized (((j5) value)) {
                ((j5) value).d = null;
                ((j5) value).c.addFirst((QueuedTask) this.target);

                if (((j5) value).e == 1) {
                    ((j5) value).a();
                }
            }
            break;
        default:
            ((TaskManager) ((runtime.TaskHost) value).manager).listener.onTaskDone((PendingTask) target);
            break;
        }
    }

    /**
     * Under the holder's a lock, resets g to 0 and installs the kind-8 engine as f; a different
     * engine already in f is marked destroyable first.
     */
    @Override public void b_4(Object p) {
        JsEngineResult engineResult = (JsEngineResult) p;
        synchronized (((y0_2) value).a) {
            ((y0_2) value).g = 0;
            if ((((y0_2) value).f != null) && target !=
                ((y0_2) value).f) { LogUtil.debug(
                    "New JS engine is loaded, marking previous one as destroyable."); ((y0_2) value).f.markDestroyable(); }
            ((y0_2) value).f = (JsEngine) target;
        }
    }

    /**
     * Expects a Context in target and a String in value, which the three-argument constructor sets
     * only for kind 12; the service also receives the context's package name.
     */
    @Override public void j(RemoteService service) {
        Context context = ((Context) target);
        String s = (String) value;
        service.initialize(new wrappers.Wrapper<>(context), s, context.getPackageName());
    }

    /**
     * Kind 9 fails the engine future with an EngineException and then releases the engine
     * reference; other kinds hand the stored event to the dispatcher's sink.
     */
    @Override public void zza_3() {
        switch (kind) {
        case 9:
            ((y1_2) target).c(new EngineException("Unable to obtain a JavascriptEngine."));

            ((EngineReference) value).release();
            break;
        default:
            EventDispatcher dispatcher = (EventDispatcher) target;
            q0_2 event = (q0_2) value;

            ((EventSink) dispatcher.sink).deliver(event);
            break;
        }
    }

    /**
     * Kind 27 timestamp search: the reader starts with no capacity, and search resizes it to each
     * window.
     */
    public TaggedCallback(TimeMapper timeMapper) {
        kind = 27; this.target = timeMapper; value = new ByteReader(0);
    }

    public TaggedCallback(StreamSource source, byte[] bytes) {
        kind = 13; target = source; value = bytes;
    }

    /**
     * Kind 5 reads the text once, here; a RemoteException leaves target null, and toString then
     * returns null.
     */
    public TaggedCallback(TextSource textSource) {
        kind = 5;
        value = textSource;
        String s = null;
        try {
            s = textSource.getText();
        } catch (RemoteException e) {
            LogUtil.error("", e);
        }
        target = s;
    }

    /**
     * Kind 7 cache folder: target stays null until zza builds the File.
     */
    public TaggedCallback(Context context) {
        kind = 7;
        value = context;
        target = null;
    }

    public TaggedCallback(DelayedRunner runner, Runnable runnable) { kind = 16; target = runner; value = runnable; }

    public TaggedCallback(MediationAdapterHolder holder, MediationListener listener) { kind = 10; value = holder; target = listener; }

    public TaggedCallback(FailureReporter reporter, MediationListener listener) { kind = 11; target = reporter; value = listener; }

    public TaggedCallback(AdGraph graph, ComponentProvider provider) { kind = 14; target = graph; value = provider; }

    public TaggedCallback(EventDispatcher dispatcher, q0_2 event) { kind = 19; target = dispatcher; value = event; }

    public TaggedCallback(CacheOwner owner) { kind = 22; value = owner; }

    public TaggedCallback(CustomEventAdapter customEventAdapter, listeners.MediationCallbacks callbacks) {
        kind = 2; target = customEventAdapter; value = callbacks; }

    public TaggedCallback(y0_2 engineHolder, JsEngine engine) { kind = 8; value = engineHolder; target = engine; }

    public TaggedCallback(y1_2 engineFuture, EngineReference engineReference) { kind = 9; target = engineFuture; value = engineReference; }

    public TaggedCallback(j5 queue, QueuedTask task) { kind = 20; value = queue; target = task; }

    public TaggedCallback(runtime.TaskHost host, PendingTask task) { kind = 21; value = host; target = task; }

    public TaggedCallback(String s, RequestError error) { kind = 6; target = s; value = error; }

    public TaggedCallback(String name, SignalData signalData) { kind = 18; target = name; value = signalData; }

    public TaggedCallback(String url, CompletableFuture future) { kind = 1; target = url; value = future; }

    /**
     * Kind 28: one writer slot per format, filled by configureCaptionTracks and passed on by
     * handleSyncPacket.
     */
    public TaggedCallback(List list) {
        kind = 28;
        target = list;
        value = new TrackWriter[list.size()];
    }

    public TaggedCallback(Map map, Map map2) { kind = 15; target = map; value = map2; }

    public TaggedCallback(UUID uuid, byte[] bytes) { kind = 26; target = uuid; value = bytes; }

    public TaggedCallback(JSONObject jsonObject, JsonHandler handler) {
        kind = 17; target = jsonObject; value = handler; }

    public TaggedCallback(final SignalHandler handler, final QueryCallback callback) { kind = 3; value = handler; target = callback; }

    public TaggedCallback(state.StateMap map, String key) { kind = 29; target = map; value = key; }

    public TaggedCallback(long[] first, long[] second) {
        kind = 25;
        this.target = first; value = second;
    }

    /**
     * Kind 12 keeps the given context and string for j. Any other kind stores the application
     * context and a new DefaultProvider with cached set to null, the pair that zza_2 reads when
     * kind is 4.
     */
    public TaggedCallback(Context context, String s, int kind) {
        this.kind = kind;
        if (kind != 12) {
            DefaultProvider provider = new DefaultProvider();
            provider.cached = null;
            target = context.getApplicationContext();
            value = provider;
            return;
        }
        target = context;
        value = s;
    }

    /** Passes a user-data payload with the expected identifier on to the caption tracks. */
    public void handleSyncPacket(final long timeUs, final ByteReader payload) {
        // At least 9 bytes are needed for two ints and one byte; shorter payloads are dropped
        // silently.
        if (payload.bytesLeft() < 9) { return; }
        int first = payload.readInt();
        int identifier = payload.readInt();
        int type = payload.readUnsignedByte();
        // All three header values must match exactly, or the payload is ignored and no writer
        // receives it.
        if ((first != 434) || (identifier != 1195456820) || (type != 3)) { return; }
        captions.SeiReader.consume(timeUs, payload, ((TrackWriter[]) value));
    }
}
