/*
 * Detaches a WebView's view from its parent and keeps the context, layout params, parent and child
 * index it had there, then calls C0(true) on the WebView. A parent that is not a ViewGroup raises
 * OverlayException before anything is removed.
 */
package app.ads2;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.internal.ads.f2_2;

public final class WebViewOverlayHolder {
    public final Context context;
    public final ViewGroup.LayoutParams layoutParams;
    public final ViewGroup parent;
    public final int index;

    public WebViewOverlayHolder(f2_2 webView) throws OverlayException {
        this.layoutParams = webView.getLayoutParams();
        ViewParent parent = webView.getParent();
        this.context = webView.N();
        if (parent == null || !(parent instanceof ViewGroup)) {
            throw new OverlayException("Could not get the parent of the WebView for an overlay.");
        }
        ViewGroup viewGroup = (ViewGroup) parent;
        this.parent = viewGroup;
        // The index has to be read before removeView, because afterwards the view is no longer a
        // child and cannot be found.
        this.index = viewGroup.indexOfChild(webView.B());
        this.parent.removeView(webView.B());
        webView.C0(true);
    }
}
