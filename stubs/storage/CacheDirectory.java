// Stands in for the ad SDK's supplier of a cache directory.
package storage;

import java.io.File;

public interface CacheDirectory {
    File zza();
}
