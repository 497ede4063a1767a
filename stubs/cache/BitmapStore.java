// Stands in for the ad SDK's bitmap cache: bitmaps by key.
package cache;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BitmapStore {
    public final Map<String, Bitmap> bitmaps = new ConcurrentHashMap<>();
}
