// Stands in for the ad SDK's result of a timestamp search.
package core;

public final class SearchResult {
    /** Type 0: found at position; 1: the data lies after the target; 2: before it; 3: no timestamp. */
    public static final SearchResult NONE = new SearchResult(3, -9223372036854775807L, -1);

    public final int type;
    public final long timestamp;
    public final long position;

    private SearchResult(int type, long timestamp, long position) {
        this.type = type;
        this.timestamp = timestamp;
        this.position = position;
    }

    public static SearchResult found(long position) {
        return new SearchResult(0, -9223372036854775807L, position);
    }

    public static SearchResult after(long timestamp, long position) {
        return new SearchResult(1, timestamp, position);
    }

    public static SearchResult before(long timestamp, long position) {
        return new SearchResult(2, timestamp, position);
    }
}
