// Stands in for the ad SDK's stream over held bytes up to a limit, backed by another stream.
package core;

public class LimitedStream implements Stream {
    public final ArrayHolder<byte[]> bytes;
    public final int limit;
    public final Stream inner;

    public LimitedStream(ArrayHolder<byte[]> bytes, int limit, Stream inner) {
        this.bytes = bytes;
        this.limit = limit;
        this.inner = inner;
    }
}
