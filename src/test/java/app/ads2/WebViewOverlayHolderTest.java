/*
 * Checks that WebViewOverlayHolder detaches the web view it is given and remembers the parent and
 * the view's child index. It throws OverlayException when the view has no parent.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.f2_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewOverlayHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test(expected = OverlayException.class)
    public void throwsWithoutParent() throws Exception {
        new WebViewOverlayHolder(new f2_2(context));
    }

    @Test
    public void removesWebViewFromParentAndKeepsItsIndex() throws Exception {
        FrameLayout parent = new FrameLayout(context);
        // Adding a sibling first puts the web view at index 1, so a recorded index of 0 would fail
        // the check.
        parent.addView(new View(context));
        f2_2 webView = new f2_2(context);
        parent.addView(webView);
        WebViewOverlayHolder holder = new WebViewOverlayHolder(webView);
        assertSame(parent, holder.parent);
        assertEquals(1, holder.index);
        assertNull(webView.getParent());
    }
}
