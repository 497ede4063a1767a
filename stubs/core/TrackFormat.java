// Stands in for the ad SDK's media track format.
package core;

import java.util.List;

public class TrackFormat {
    public final String id;
    public final String mimeType;
    public final int selectionFlags;
    public final String language;
    public final int channel;
    public final List<byte[]> initData;

    public TrackFormat(FormatBuilder builder) {
        id = builder.id;
        mimeType = builder.mimeType;
        selectionFlags = builder.selectionFlags;
        language = builder.language;
        channel = builder.channel;
        initData = builder.initData;
    }
}
