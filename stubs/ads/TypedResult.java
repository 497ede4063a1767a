// Stands in for the ad SDK's format signal.
package ads;

public final class TypedResult {
    public final String info;
    public final int kind;

    public TypedResult(String info, int kind) {
        this.info = info;
        this.kind = kind;
    }
}
