// Stands in for the ad SDK's environment signal.
package ads;

public final class EnvInfo {
    public final boolean networkOk;
    public final boolean debuggable;
    public final String versionName;
    public final boolean emulator;
    public final int targetSdk;
    public final int localModuleVersion;
    public final int remoteModuleVersion;

    public EnvInfo(boolean networkOk, boolean debuggable, String versionName, boolean emulator, int targetSdk,
            int localModuleVersion, int remoteModuleVersion) {
        this.networkOk = networkOk;
        this.debuggable = debuggable;
        this.versionName = versionName;
        this.emulator = emulator;
        this.targetSdk = targetSdk;
        this.localModuleVersion = localModuleVersion;
        this.remoteModuleVersion = remoteModuleVersion;
    }
}
