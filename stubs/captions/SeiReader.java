// Stands in for the ad SDK's reader of caption data in SEI user data.
package captions;

import core.ByteReader;
import core.TrackWriter;

public final class SeiReader {
    /**
     * Reads ATSC cc_data (flags byte with process_cc_data_flag and cc_count, em_data byte, then
     * cc_count 3-byte constructs) and hands the constructs to every track as one sample.
     */
    public static void consume(long timeUs, ByteReader data, TrackWriter[] writers) {
        if (data.bytesLeft() < 2) {
            return;
        }
        int flags = data.readUnsignedByte();
        if ((flags & 0x40) == 0) {
            return;
        }
        data.skip(1);
        int size = (flags & 0x1F) * 3;
        if (data.bytesLeft() < size) {
            return;
        }
        int start = data.getPosition();
        for (TrackWriter writer : writers) {
            data.setPosition(start);
            writer.sampleData(data, size);
            writer.sampleMetadata(timeUs);
        }
    }
}
