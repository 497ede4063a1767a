// Stands in for the ad SDK's parcelable form of an ad-load error.
package errors;

public class ErrorInfo {
    public final int code;
    public final String message;
    public final String domain;

    public ErrorInfo(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
