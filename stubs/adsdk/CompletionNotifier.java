// Stands in for the ad SDK's streaming loader: the listener told about completion.
package adsdk;

public final class CompletionNotifier {
    public CompletionListener listener;
}
