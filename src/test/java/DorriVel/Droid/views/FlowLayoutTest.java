/*
 * Robolectric tests of the FlowLayout view that check row wrapping, padding, GONE children and an
 * UNSPECIFIED width against the placement rules of the Views FlowLayout peer. They also cover the
 * layout params children end up with and the reference hooks.
 */
package DorriVel.Droid.views;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private FlowLayout flow = new FlowLayout(context);

    private View add(int width, int height) {
        View child = new View(context);
        flow.addView(child, new ViewGroup.LayoutParams(width, height));
        return child;
    }

    private void layOut(int width, int mode) {
        flow.measure(MeasureSpec.makeMeasureSpec(width, mode), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Laying out at the measured size makes OnLayout wrap at the width the measure pass chose.
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());
    }

    private static void assertPlace(int left, int top, View child) {
        assertEquals(left + "," + top, child.getLeft() + "," + child.getTop());
    }

    @Test
    public void wrapsChildrenIntoRows() {
        flow = new FlowLayout(context, Robolectric.buildAttributeSet().build());
        add(40, 10);
        View second = add(40, 20), third = add(40, 10);
        // At width 100 the children sit at 0 and 40. The third would end at 120, so it wraps to y
        // 20, the height of the taller first-row child, giving 20 + 10 = 30.
        layOut(100, MeasureSpec.EXACTLY);

        assertEquals(30, flow.getMeasuredHeight());
        assertPlace(40, 0, second);
        assertPlace(0, 20, third);
        assertEquals(10, third.getHeight());
    }

    @Test
    public void wideChildKeepsItsRowGoneChildTakesNoSpacePaddingIsKeptAndUnspecifiedWidthNeverWraps() {
        flow.setPadding(5, 7, 5, 3);
        View wide = add(150, 10);
        add(40, 40).setVisibility(View.GONE);
        View next = add(30, 10), last = add(60, 20);
        layOut(100, MeasureSpec.AT_MOST);

        assertPlace(5, 7, wide);
        assertPlace(5, 17, next);
        assertPlace(35, 17, last); // 30 + 60 fills the 90 px inside the padding
        assertEquals(100, flow.getMeasuredWidth());
        assertEquals(7 + 10 + 20 + 3, flow.getMeasuredHeight());
        layOut(0, MeasureSpec.UNSPECIFIED); // never wraps
        // Measured unspecified, the width is 150 + 30 + 60 plus 10 padding = 250, so layout's
        // right edge is 245 and the row fits. last starts at 5 + 150 + 30 = 185.
        assertPlace(185, 7, last);
    }

    @Test
    public void givesChildrenItsOwnLayoutParams() {
        View plain = new View(context);
        // Added without params, the child gets GenerateDefaultLayoutParams' WRAP_CONTENT pair.
        flow.addView(plain);
        ViewGroup.LayoutParams converted = add(30, 20).getLayoutParams();

        assertTrue(plain.getLayoutParams() instanceof FlowLayout_LayoutParams);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, plain.getLayoutParams().height);
        assertTrue(converted instanceof FlowLayout_LayoutParams);
        assertEquals(30 + "," + 20, converted.width + "," + converted.height);
        assertFalse(flow.checkLayoutParams(new ViewGroup.LayoutParams(30, 20)));
        assertThrows(NullPointerException.class, () -> flow.generateLayoutParams((ViewGroup.LayoutParams) null));
    }

    @Test
    public void addedReferenceStaysReachableUntilCleared() {
        Object held = new Object();
        WeakReference<Object> reference = new WeakReference<>(held);
        // TypeManager.Activate uses the same hook to keep a peer alive, since its map holds peers
        // only weakly.
        flow.monodroidAddReference(held);
        held = null;
        System.gc();
        assertNotNull(reference.get());

        flow.monodroidClearReferences();
        System.gc();
        assertNull(reference.get());
    }
}
