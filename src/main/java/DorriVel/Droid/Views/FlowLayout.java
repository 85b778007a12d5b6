/*
 * Peer logic that flows the children of its ViewGroup that aren't GONE from left to right,
 * starting a new row when the next child would pass the right padding edge. OnMeasure and OnLayout
 * share placeChildren. The measure pass measures every child and sizes the view, while the layout
 * pass only positions children by the sizes that pass stored, so it relies on a measure having
 * run. The LayoutParams hooks make each child hold a FlowLayout_LayoutParams.
 */
package DorriVel.Droid.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.lang.invoke.MethodType;

import DorriVel.Droid.views.FlowLayout_LayoutParams;
import mono.android.Runtime;

/** Managed peer of DorriVel.Droid.views.FlowLayout: places the visible children left to right in rows. */
public class FlowLayout {
    private final ViewGroup view;

    public FlowLayout(ViewGroup view, Context context) {
        this.view = view;
    }

    public FlowLayout(ViewGroup view, Context context, AttributeSet attrs) {
        this(view, context);
    }

    public FlowLayout(ViewGroup view, Context context, AttributeSet attrs, int defStyleAttr) {
        this(view, context);
    }

    public FlowLayout(ViewGroup view, Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(view, context);
    }

    public void OnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = placeChildren(widthMeasureSpec, View.MeasureSpec.getSize(widthMeasureSpec), false);
        int width = View.resolveSize(size[0] + view.getPaddingLeft() + view.getPaddingRight(), widthMeasureSpec);
        int height = View.resolveSize(size[1] + view.getPaddingTop() + view.getPaddingBottom(), heightMeasureSpec);
        // setMeasuredDimension is protected, hence Runtime.callBase; View.measure throws if
        // onMeasure never calls it.
        Runtime.callBase(view, View.class, "setMeasuredDimension", MethodType.methodType(void.class, int.class, int.class), width, height);
    }

    public void OnLayout(boolean changed, int l, int t, int r, int b) {
        // Layout always wraps at the frame's width, so a view measured UNSPECIFIED, sized to its
        // single row, keeps that row.
        placeChildren(0, r - l, true);
    }

    /** Measures the children, or lays them out; returns the widest row and the rows' height, padding left out. */
    private int[] placeChildren(int widthMeasureSpec, int width, boolean layout) {
        int left = view.getPaddingLeft(), top = view.getPaddingTop(), right = width - view.getPaddingRight();
        boolean wrap = layout || View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED;
        int x = left, y = top, rowHeight = 0, widest = 0;
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child.getVisibility() == View.GONE)
                continue;
            if (!layout) {
                ViewGroup.LayoutParams params = child.getLayoutParams();
                // Height is left UNSPECIFIED, so this view's height spec never limits a child.
                child.measure(ViewGroup.getChildMeasureSpec(widthMeasureSpec, left + view.getPaddingRight(), params.width),
                        ViewGroup.getChildMeasureSpec(View.MeasureSpec.UNSPECIFIED, top + view.getPaddingBottom(), params.height));
            }
            int childWidth = child.getMeasuredWidth(), childHeight = child.getMeasuredHeight();
            // x > left keeps a row's first child in place even when it is wider than the room.
            // Example: padding 5 and width 100 give right 95; after a 150 child x is 155, so a 30
            // child wraps to x 5, and a 60 child still fits, ending at 95.
            if (wrap && x > left && x + childWidth > right) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout)
                child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth;
            widest = Math.max(widest, x - left);
            rowHeight = Math.max(rowHeight, childHeight);
        }
        return new int[] { widest, y + rowHeight - top };
    }

    public ViewGroup.LayoutParams GenerateDefaultLayoutParams() {
        return new FlowLayout_LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ViewGroup.LayoutParams GenerateLayoutParams(ViewGroup.LayoutParams p) {
        return new FlowLayout_LayoutParams(p);
    }

    /**
     * Refusing other params makes ViewGroup convert them through GenerateLayoutParams on add,
     * which keeps their width and height.
     */
    public boolean CheckLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof FlowLayout_LayoutParams;
    }

    /** Managed peer of FlowLayout_LayoutParams, whose super constructors hold width and height. */
    public static class LayoutParams {
        public LayoutParams(Object params, Context context, AttributeSet attrs) {
        }

        public LayoutParams(Object params, ViewGroup.LayoutParams source) {
        }

        public LayoutParams(Object params, int width, int height) {
        }
    }
}
