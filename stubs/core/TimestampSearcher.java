// Stands in for the ad SDK's searcher of a timestamp within media input.
package core;

public interface TimestampSearcher {
    SearchResult search(MediaInput input, long targetTimestamp);

    void reset();
}
