/*
 * Animator listener whose end-of-animation handling runs in .NET. Only onAnimationEnd is forwarded
 * to a native method; start, repeat and cancel keep AnimatorListenerAdapter's empty behaviour. The
 * constructor taking a View passes it to the .NET peer, so the end handler can act on that view.
 * The static block registers the one native method, and the reference list serves the runtime's
 * garbage-collector bridge.
 */
package DorriVel.Droid.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MvxRecyclerEmptySupportView_EmptyAdapterDataObserver_CrossfadeAnimationListenerAdapter extends AnimatorListenerAdapter implements IGCUserPeer {
    public MvxRecyclerEmptySupportView_EmptyAdapterDataObserver_CrossfadeAnimationListenerAdapter() {
        super();

        if (getClass() == MvxRecyclerEmptySupportView_EmptyAdapterDataObserver_CrossfadeAnimationListenerAdapter.class)
            TypeManager.Activate ( "DorriVel.Droid.Views.MvxRecyclerEmptySupportView+EmptyAdapterDataObserver+CrossfadeAnimationListenerAdapter, DorriVel.Droid", "", this, new java.lang.Object[] {  });
    }

    public MvxRecyclerEmptySupportView_EmptyAdapterDataObserver_CrossfadeAnimationListenerAdapter(View view) {
        super();

        // The signature string names the single View parameter, matching the one-element argument
        // array.
        if (getClass() == MvxRecyclerEmptySupportView_EmptyAdapterDataObserver_CrossfadeAnimationListenerAdapter.class)
            TypeManager.Activate ( "DorriVel.Droid.Views.MvxRecyclerEmptySupportView+EmptyAdapterDataObserver+CrossfadeAnimationListenerAdapter, DorriVel.Droid", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
    }

    private native void n_onAnimationEnd(Animator p0);

    /**
     * Animator also calls this after onAnimationCancel, so the .NET handler runs for cancelled
     * animations as well as completed ones.
     */
    public void onAnimationEnd(Animator p0) {
        n_onAnimationEnd(p0);
    }

    public static final String __md_methods;
    static {
        // The JNI signature takes an android.animation.Animator and returns void, matching
        // n_onAnimationEnd.
        __md_methods = "n_onAnimationEnd:(Landroid/animation/Animator;)V:GetOnAnimationEnd_Landroid_animation_Animator_Handler\n";
        mono.android.Runtime.register ( "DorriVel.Droid.Views.MvxRecyclerEmptySupportView+EmptyAdapterDataObserver+CrossfadeAnimationListenerAdapter, DorriVel.Droid", MvxRecyclerEmptySupportView_EmptyAdapterDataObserver_CrossfadeAnimationListenerAdapter.class, __md_methods);

    }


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
        // Before any add the list is null and clearing is skipped.
        if (refList != null)
            refList.clear ();
    }
}
