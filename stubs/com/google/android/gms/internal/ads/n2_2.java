// Stands in for the ad SDK's relocator: its executor (o) and whether relocation ran.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class n2_2 {
    public Executor o;
    public boolean relocated;
}
