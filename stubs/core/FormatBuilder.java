// Stands in for the ad SDK's builder of a track format.
package core;

import java.util.List;

public class FormatBuilder {
    public String id;
    public String mimeType;
    public int selectionFlags;
    public String language;
    public int channel;
    public List<byte[]> initData;
}
