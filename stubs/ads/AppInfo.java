// Stands in for the ad SDK's app info.
package ads;

public final class AppInfo {
    public String versionName;
}
