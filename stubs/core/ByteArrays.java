// Stands in for the ad SDK's byte-array constants.
package core;

public final class ByteArrays {
    public static final byte[] EMPTY = new byte[0];
}
