// Stands in for the ad SDK's byte helpers.
package core;

public final class ByteUtil {
    /** Reads the big-endian int at {@code offset}. */
    public static int peekInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8
               | (data[offset + 3] & 0xFF);
    }
}
