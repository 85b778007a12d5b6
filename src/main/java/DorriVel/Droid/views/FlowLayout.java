/*
 * A Java-side ViewGroup whose measuring, child layout and layout-parameter handling all run in a
 * .NET type inside the Mono runtime. Each constructor first sets up the Android superclass. It
 * then asks TypeManager to create the matching .NET object with the same arguments. The static
 * block binds the native n_ methods to .NET handlers, and each public override forwards straight
 * to its native counterpart with arguments and result unchanged. The reference list holds Java
 * objects on behalf of the runtime's garbage-collector bridge.
 */
package DorriVel.Droid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class FlowLayout extends ViewGroup implements IGCUserPeer {
    public FlowLayout(Context context) {
        super(context);

        // The exact-class check makes a Java subclass skip this activation. The .NET peer is then
        // created only by the most derived type's own constructor, never twice.
        if (getClass() == FlowLayout.class)
            TypeManager.Activate ( "DorriVel.Droid.Views.FlowLayout, DorriVel.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
    }

    public FlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        if (getClass() == FlowLayout.class)
            TypeManager.Activate ( "DorriVel.Droid.Views.FlowLayout, DorriVel.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attributeSet });
    }

    public FlowLayout(Context context, AttributeSet attributeSet, int p2) {
        super(context, attributeSet, p2);

        if (getClass() == FlowLayout.class)
            TypeManager.Activate ( "DorriVel.Droid.Views.FlowLayout, DorriVel.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attributeSet, p2 });
    }

    public FlowLayout(Context context, AttributeSet attributeSet, int p2, int p3) {
        super(context, attributeSet, p2, p3);

        if (getClass() == FlowLayout.class)
            TypeManager.Activate ( "DorriVel.Droid.Views.FlowLayout, DorriVel.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib:System.Int32, mscorlib", this, new java.lang.Object[] { context, attributeSet, p2, p3 });
    }

    /**
     * This native method has no Java body; the Mono runtime supplies it through the registration
     * in the static block, so its name and signature must match the entry listed there.
     */
    private native void n_onLayout(boolean p0, int p1, int p2, int p3, int p4);

    /**
     * Android calls this after measuring; the changed flag and the four edge coordinates reach the
     * .NET override as given.
     */
    public void onLayout(boolean p0, int p1, int p2, int p3, int p4) {
        n_onLayout(p0, p1, p2, p3, p4);
    }

    private native void n_onMeasure(int p0, int p1);

    /**
     * The two ints are the parent's MeasureSpec values; the View contract requires
     * setMeasuredDimension to be called during the .NET handling, or View.measure throws.
     */
    public void onMeasure(int p0, int p1) {
        n_onMeasure(p0, p1);
    }

    private native LayoutParams n_generateDefaultLayoutParams();

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return n_generateDefaultLayoutParams();
    }

    private native LayoutParams n_generateLayoutParams(LayoutParams p0);

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p0) {
        return n_generateLayoutParams(p0);
    }

    private native boolean n_checkLayoutParams(LayoutParams p0);

    /**
     * ViewGroup uses this result when a child is added, converting its params through
     * generateLayoutParams whenever this returns false.
     */
    @Override
    public boolean checkLayoutParams(LayoutParams p0) {
        return n_checkLayoutParams(p0);
    }

    public static final String __md_methods;
    static {
        // Each entry is native name, JNI signature and handler getter, separated by colons and
        // ended by a newline. For example, (ZIIII)V is a boolean plus four ints returning void,
        // matching n_onLayout. A new native method needs its own entry here.
        __md_methods = "n_onLayout:(ZIIII)V:GetOnLayout_ZIIIIHandler\n" +
                "n_onMeasure:(II)V:GetOnMeasure_IIHandler\n" +
                "n_generateDefaultLayoutParams:()Landroid/view/ViewGroup$LayoutParams;:GetGenerateDefaultLayoutParamsHandler\n" +
                "n_generateLayoutParams:(Landroid/view/ViewGroup$LayoutParams;)Landroid/view/ViewGroup$LayoutParams;:GetGenerateLayoutParams_Landroid_view_ViewGroup_LayoutParams_Handler\n" +
                "n_checkLayoutParams:(Landroid/view/ViewGroup$LayoutParams;)Z:GetCheckLayoutParams_Landroid_view_ViewGroup_LayoutParams_Handler\n";
        mono.android.Runtime.register ( "DorriVel.Droid.Views.FlowLayout, DorriVel.Droid", FlowLayout.class, __md_methods);

    }


    /**
     * Created lazily on the first add, so a view the bridge never touches carries no list. Entries
     * stay until monodroidClearReferences runs.
     */
    private ArrayList refList;
    @Override
    public void monodroidAddReference (java.lang.Object obj)
    {
        if (refList == null)
            refList = new java.util.ArrayList ();
        refList.add (obj);
    }

    @Override
    public void monodroidClearReferences ()
    {
        // Before any add the list is null and this does nothing; afterwards the same list object
        // is emptied and kept for reuse.
        if (refList != null)
            refList.clear ();
    }
}
