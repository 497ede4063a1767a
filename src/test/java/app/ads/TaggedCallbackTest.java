/*
 * Exercises TaggedCallback in three roles using hand-built inputs. It runs a timestamp search over
 * a byte stream of synthetic MPEG program-stream packs, sets up caption tracks that copy SEI
 * caption bytes into track writers, and acts as a query callback that forwards query info or
 * reports errors while filling the handler's request cache. Each test builds its own callback, so
 * no state carries from one test to the next.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import core.ByteReader;
import core.DefaultInput;
import core.FormatBuilder;
import core.QueryCallback;
import core.SearchResult;
import core.TimeMapper;
import core.TrackFormat;
import core.TrackIdGenerator;
import core.TrackWriter;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signals.QueryResult;
import signals.SignalHandler;

@RunWith(RobolectricTestRunner.class)
public class TaggedCallbackTest {
    private static final long BASE = 1L << 32; // sets the top bit of the 33-bit SCR

    /** Writes a pack header with the given SCR base and a 6-byte PES packet: 26 bytes. */
    private static void writePack(ByteArrayOutputStream out, long scr) {
        // The SCR base is spread over five bytes around the format's marker bits. The last header
        // byte gives a stuffing length of zero, so the 00 00 01 E0 packet starts at byte 14. Its
        // length field of 6 covers the six zero bytes, making 14 + 12 = 26 bytes.
        out.writeBytes(new byte[] {0, 0, 1, (byte) 0xBA,
                (byte) (0x44 | (scr >> 27 & 0x38) | (scr >> 28 & 3)), (byte) (scr >> 20),
                (byte) (0x04 | (scr >> 12 & 0xF8) | (scr >> 13 & 3)), (byte) (scr >> 5),
                (byte) (0x04 | (scr << 3 & 0xF8)), 1, 1, (byte) 0x89, (byte) 0xC3, (byte) 0xF8,
                0, 0, 1, (byte) 0xE0, 0, 6, 0, 0, 0, 0, 0, 0});
    }

    private static SearchResult search(byte[] data, long target) {
        // An identity mapper keeps the search on raw SCR values, so targets and expected
        // timestamps can be written as offsets from BASE.
        TimeMapper identity = raw -> raw;
        return new TaggedCallback(identity).search(new DefaultInput(data, 0), target);
    }

    @Test public void searchLocatesTheTargetAmongPacks() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x47); // not a start code: scanned past
        for (int i = 0; i < 3; i++) {
            writePack(out, BASE + 200000L * i);
        }
        byte[] data = out.toByteArray();
        // Up to 100000 past a pack's SCR: that pack; beyond, but before the next pack: the earlier one.
        SearchResult found = search(data, BASE + 250000);
        // After the stray byte, packs start at offsets 1, 27 and 53. The target is 50000 past the
        // second pack's SCR, so that pack is found (type 0). Its reported position, 31, is four
        // bytes into the pack, just past its start code.
        assertEquals(0, found.type);
        assertEquals(31, found.position);
        // 150000 is more than 100000 past the first SCR but short of the second, so the first
        // pack, at offset 1, gives 5.
        assertEquals(5, search(data, BASE + 150000).position);
        // A target before the first SCR gives type 1 with the earliest timestamp.
        SearchResult after = search(data, BASE - 1);
        assertEquals(1, after.type);
        assertEquals(BASE, after.timestamp);
        // A target beyond the last SCR gives type 2 with the last pack's timestamp and position
        // 79, the whole data length (1 + 3 × 26).
        SearchResult before = search(data, BASE + 1000000);
        assertEquals(2, before.type);
        assertEquals(BASE + 400000, before.timestamp);
        assertEquals(79, before.position);
        // A start code followed by only six bytes, too few for a 14-byte pack header, gives type
        // 3.
        assertEquals(3, search(new byte[] {0, 0, 1, (byte) 0xBA, 0, 0, 0, 0, 0, 0}, 0).type);
    }

    /** SEI user data: user_data start code, identifier, cc_data type, cc_count, em_data, cc_data. */
    private static ByteReader sei(int identifier, byte[] cc) {
        // Twelve fixed bytes surround the payload: the 4-byte start code, the 4-byte identifier,
        // the type byte, 0x40 ORed with the triple count (6 bytes give 2), the 0xFF em_data byte
        // and a trailing 0xFF.
        ByteBuffer buffer = ByteBuffer.allocate(12 + cc.length).putInt(0x1B2).putInt(identifier)
                .put((byte) 3).put((byte) (0x40 | cc.length / 3)).put((byte) 0xFF).put(cc).put((byte) 0xFF);
        ByteReader reader = new ByteReader(0);
        reader.wrap(buffer.array(), buffer.capacity());
        return reader;
    }

    private static TaggedCallback captionTracks(String mimeType) {
        FormatBuilder builder = new FormatBuilder();
        builder.mimeType = mimeType;
        builder.channel = 1;
        TaggedCallback callback = new TaggedCallback(Collections.singletonList(new TrackFormat(builder)));
        // The single writer takes its id, 7, from the generator, and the factory makes a new
        // TrackWriter for each track.
        callback.configureCaptionTracks((id, type) -> new TrackWriter(), new TrackIdGenerator(7));
        return callback;
    }

    @Test public void captionTracksTakeSeiCaptionData() {
        TaggedCallback callback = captionTracks("application/cea-608");
        TrackWriter writer = ((TrackWriter[]) callback.value)[0];
        assertEquals("application/cea-608", writer.format.mimeType);
        assertEquals("7", writer.format.id);
        assertEquals(1, writer.format.channel);

        byte[] cc = {(byte) 0xFC, 0x14, 0x20, (byte) 0xFC, 0x41, 0x42};
        callback.handleSyncPacket(1000, sei(0x47413934, cc));
        assertArrayEquals(cc, writer.data.toByteArray());
        assertEquals(1000, writer.lastTimeUs);
        callback.handleSyncPacket(2000, sei(0x47413935, cc)); // another identifier: ignored
        // Only the first packet added a sample, so the count stays at one.
        assertEquals(1, writer.sampleCount);
    }

    @Test(expected = IllegalArgumentException.class)
    public void nonCaptionMimeTypeIsRejected() {
        captionTracks("text/vtt");
    }

    private static QueryResult query(String json) {
        QueryResult result = new QueryResult();
        result.token = "token";
        result.requestJson = json;
        return result;
    }

    @Test public void queryInfoIsCachedAndPassedOnOrReportedAsError() {
        List<String> calls = new ArrayList<>();
        SignalHandler handler = new SignalHandler();
        TaggedCallback callback = new TaggedCallback(handler, new QueryCallback() {
            @Override public void reportError(String message) {
                calls.add(message);
            }

            @Override public void onQueryInfo(String token, String requestJson, Bundle extras) {
                calls.add(token);
            }
        });
        // There is one call for each path: a request_id is forwarded as the token, JSON without
        // one is reported as an error, and a failure's message is reported with a prefix.
        callback.onSuccess(query("{\"request_id\":\"r1\"}"));
        callback.onSuccess(query("{}"));
        callback.onFailure(new Exception("boom"));
        assertEquals(Arrays.asList("token", "Internal error: request ID is empty in request JSON.",
                                   "Internal error. boom"), calls);
        assertEquals("{\"request_id\":\"r1\"}", handler.requestCache.entries.get("r1").second);
    }
}
