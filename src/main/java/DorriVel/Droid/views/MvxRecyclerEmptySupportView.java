/*
 * An MvvmCross MvxRecyclerView whose adapter assignment is handled by a .NET type. setAdapter is
 * the only method overridden; it forwards to a native method that the static block registers with
 * the Mono runtime. Each constructor builds the superclass first and then activates the .NET peer
 * with the same arguments, unless a Java subclass is being constructed. The reference list serves
 * the runtime's garbage-collector bridge, filled and cleared on its request.
 */
package DorriVel.Droid.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

import mvvmcross.droid.support.v7.recyclerview.MvxRecyclerView;

public class MvxRecyclerEmptySupportView extends MvxRecyclerView implements IGCUserPeer {
    public MvxRecyclerEmptySupportView(Context context) {
        super(context);

        if (getClass() == MvxRecyclerEmptySupportView.class)
            TypeManager.Activate ( "DorriVel.Droid.Views.MvxRecyclerEmptySupportView, DorriVel.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
    }

    public MvxRecyclerEmptySupportView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        if (getClass() == MvxRecyclerEmptySupportView.class)
            TypeManager.Activate ( "DorriVel.Droid.Views.MvxRecyclerEmptySupportView, DorriVel.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attributeSet });
    }

    public MvxRecyclerEmptySupportView(Context context, AttributeSet attributeSet, int p2) {
        super(context, attributeSet, p2);

        if (getClass() == MvxRecyclerEmptySupportView.class)
            TypeManager.Activate ( "DorriVel.Droid.Views.MvxRecyclerEmptySupportView, DorriVel.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attributeSet, p2 });
    }

    private native void n_setAdapter(RecyclerView.Adapter p0);

    /**
     * By Java virtual dispatch, every adapter assignment lands here, including calls made from
     * superclass code and a null adapter. Whether the superclass logic also runs is left to the
     * .NET override.
     */
    public void setAdapter(RecyclerView.Adapter p0) {
        n_setAdapter(p0);
    }

    public static final String __md_methods;
    static {
        // A single entry, whose JNI signature takes the support-library RecyclerView.Adapter and
        // returns void.
        __md_methods = "n_setAdapter:(Landroid/support/v7/widget/RecyclerView$Adapter;)V:GetSetAdapter_Landroid_support_v7_widget_RecyclerView_Adapter_Handler\n";
        mono.android.Runtime.register ( "DorriVel.Droid.Views.MvxRecyclerEmptySupportView, DorriVel.Droid", MvxRecyclerEmptySupportView.class, __md_methods);

    }


    private ArrayList refList;
    @Override
    public void monodroidAddReference (java.lang.Object obj)
    {
        // Created on the first reference, so views the bridge never uses carry no list.
        if (refList == null)
            refList = new java.util.ArrayList ();
        refList.add (obj);
    }

    @Override
    public void monodroidClearReferences ()
    {
        if (refList != null)
            refList.clear ();
    }
}
