/*
 * Layout parameters whose .NET counterpart is the LayoutParams type nested in the FlowLayout .NET
 * class. The three constructors mirror ViewGroup.LayoutParams: one from XML attributes, one
 * copying another params object, one from width and height. Each activates the .NET peer with the
 * same arguments. Nothing is overridden, so the registration string is empty and only ties this
 * Java class to its .NET type.
 */
package DorriVel.Droid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class FlowLayout_LayoutParams extends ViewGroup.LayoutParams implements IGCUserPeer {

    public FlowLayout_LayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Skipped when a Java subclass is under construction, so only the most derived class
        // activates its own .NET peer.
        if (getClass() == FlowLayout_LayoutParams.class)
            TypeManager.Activate ( "DorriVel.Droid.Views.FlowLayout+LayoutParams, DorriVel.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attributeSet });
    }

    public FlowLayout_LayoutParams(ViewGroup.LayoutParams p0) {
        super(p0);

        if (getClass() == FlowLayout_LayoutParams.class)
            TypeManager.Activate ( "DorriVel.Droid.Views.FlowLayout+LayoutParams, DorriVel.Droid", "Android.Views.ViewGroup+LayoutParams, Mono.Android", this, new java.lang.Object[] { p0 });
    }

    /**
     * p0 and p1 reach ViewGroup.LayoutParams as width then height, so either may also be
     * MATCH_PARENT or WRAP_CONTENT.
     */
    public FlowLayout_LayoutParams(int p0, int p1) {
        super(p0, p1);

        if (getClass() == FlowLayout_LayoutParams.class)
            TypeManager.Activate ( "DorriVel.Droid.Views.FlowLayout+LayoutParams, DorriVel.Droid", "System.Int32, mscorlib:System.Int32, mscorlib", this, new java.lang.Object[] { p0, p1 });
    }

    public static final String __md_methods;
    static {
        __md_methods = "";
        mono.android.Runtime.register ( "DorriVel.Droid.Views.FlowLayout+LayoutParams, DorriVel.Droid", FlowLayout_LayoutParams.class, __md_methods);

    }


    private ArrayList refList;
    @Override
    public void monodroidAddReference (java.lang.Object obj)
    {
        // Lazy creation means objects that never receive a reference carry no list.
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
