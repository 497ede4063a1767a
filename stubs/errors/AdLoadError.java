// Stands in for the ad SDK's ad-load error.
package errors;

public class AdLoadError {
    public final int code;
    public final String message;
    public final String domain;

    public AdLoadError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The form handed on to listeners: the error itself. */
    public AdLoadError toInfo() {
        return this;
    }
}
