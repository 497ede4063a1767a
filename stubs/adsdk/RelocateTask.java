// Stands in for the ad SDK's relocation task: runs on the relocator's executor and marks it relocated.
package adsdk;

import com.google.android.gms.internal.ads.n2_2;

public final class RelocateTask implements Runnable {
    private final n2_2 relocator;

    public RelocateTask(n2_2 relocator) {
        this.relocator = relocator;
    }

    @Override
    public void run() {
        relocator.relocated = true;
    }
}
