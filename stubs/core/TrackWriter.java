// Stands in for the ad SDK's track output: records the format and the samples it receives.
package core;

import java.io.ByteArrayOutputStream;

public class TrackWriter {
    public TrackFormat format;
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();
    public long lastTimeUs = -9223372036854775807L;
    public int sampleCount;

    public void setFormat(TrackFormat format) {
        this.format = format;
    }

    public void sampleData(ByteReader source, int length) {
        for (int i = 0; i < length; i++) {
            data.write(source.readUnsignedByte());
        }
    }

    public void sampleMetadata(long timeUs) {
        lastTimeUs = timeUs;
        sampleCount++;
    }
}
