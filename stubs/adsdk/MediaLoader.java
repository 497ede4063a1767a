// Stands in for the ad SDK's media loader: sample queues, seek info and prepared tracks.
package adsdk;

import android.util.SparseArray;

public final class MediaLoader {
    public boolean released;
    public boolean prepared;
    public boolean tracksBuilt;
    public boolean hasMediaTracks;
    public SeekInfo seekInfo;
    public final SparseArray<SampleQueue> sampleQueues = new SparseArray<>();
    public final LoadGate loadGate = new LoadGate();
    public boolean[] mediaTrackFlags;
    public boolean[] trackEnabled;
    public long durationUs;
    public TrackGroupArray trackGroups;
    public SourceListener listener;
    public Callback callback;

    public interface SeekInfo {
        long getDurationUs();

        boolean isSeekable();
    }

    public interface SampleQueue {
        Format getFormat();
    }

    public interface Callback {
        void onPrepared(MediaLoader loader);
    }
}
