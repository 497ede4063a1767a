// Stands in for the ad SDK's media input over bytes in memory.
package core;

public class DefaultInput implements MediaInput {
    public final byte[] data;
    public long position;

    public DefaultInput(byte[] data, long position) {
        this.data = data;
        this.position = position;
    }

    @Override public long getPosition() {
        return position;
    }

    @Override public long getLength() {
        return data.length;
    }

    /** Copies {@code length} bytes from the current position without advancing it. */
    public void peek(byte[] target, int offset, int length, boolean allowEndOfInput) {
        System.arraycopy(data, (int) position, target, offset, length);
    }
}
