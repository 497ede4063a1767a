// Stands in for the ad SDK's reader of MPEG program stream pack headers.
package core;

public final class PackReader {
    /**
     * Reads the 33-bit SCR base of the pack header whose start code was just skipped, without
     * moving the reader; -9223372036854775807L (unset) when the bytes are short or a marker is wrong.
     */
    public static long readTimestamp(ByteReader reader) {
        if (reader.bytesLeft() < 6) {
            return -9223372036854775807L;
        }
        byte[] d = reader.data;
        int p = reader.getPosition();
        // '01' SCR[32..30] 1 SCR[29..28] | SCR[27..20] | SCR[19..15] 1 SCR[14..13] | SCR[12..5]
        // | SCR[4..0] 1 ext[8..7] | ext[6..0] 1
        if ((d[p] & 0xC4) != 0x44 || (d[p + 2] & 4) == 0 || (d[p + 4] & 4) == 0 || (d[p + 5] & 1) == 0) {
            return -9223372036854775807L;
        }
        return (long) ((d[p] >> 3) & 7) << 30 | (long) (d[p] & 3) << 28 | (d[p + 1] & 0xFFL) << 20
               | (long) ((d[p + 2] >> 3) & 0x1F) << 15 | (long) (d[p + 2] & 3) << 13 | (d[p + 3] & 0xFFL) << 5
               | ((d[p + 4] >> 3) & 0x1F);
    }
}
