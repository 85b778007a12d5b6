/*
 * Adapter data observer whose reactions to inserted items and to whole-data changes run in .NET.
 * Only onItemRangeInserted and onChanged are forwarded to native methods; the other
 * AdapterDataObserver callbacks keep the base class's empty behaviour. One constructor takes the
 * owning view and hands it to the .NET peer.
 */
package DorriVel.Droid.views;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MvxRecyclerEmptySupportView_EmptyAdapterDataObserver extends RecyclerView.AdapterDataObserver implements IGCUserPeer {
    public MvxRecyclerEmptySupportView_EmptyAdapterDataObserver() {
        super();

        if (getClass() == MvxRecyclerEmptySupportView_EmptyAdapterDataObserver.class)
            TypeManager.Activate ( "DorriVel.Droid.Views.MvxRecyclerEmptySupportView+EmptyAdapterDataObserver, DorriVel.Droid", "", this, new java.lang.Object[] {  });
    }

    public MvxRecyclerEmptySupportView_EmptyAdapterDataObserver(MvxRecyclerEmptySupportView this1) {
        super();

        // this1 is passed on as the sole .NET constructor argument, typed as the .NET view class.
        if (getClass() == MvxRecyclerEmptySupportView_EmptyAdapterDataObserver.class)
            TypeManager.Activate ( "DorriVel.Droid.Views.MvxRecyclerEmptySupportView+EmptyAdapterDataObserver, DorriVel.Droid", "DorriVel.Droid.Views.MvxRecyclerEmptySupportView, DorriVel.Droid", this, new java.lang.Object[] { this1 });
    }

    private native void n_onItemRangeInserted(int p0, int p1);

    /**
     * Following the AdapterDataObserver contract, p0 is the first inserted position and p1 the
     * number of items inserted.
     */
    public void onItemRangeInserted(int p0, int p1) {
        n_onItemRangeInserted(p0, p1);
    }

    private native void n_onChanged();

    public void onChanged() {
        // The adapter sends this for notifyDataSetChanged, when no finer detail about the change
        // is available.
        n_onChanged();
    }

    public static final String __md_methods;
    static {
        __md_methods = "n_onItemRangeInserted:(II)V:GetOnItemRangeInserted_IIHandler\n" +
                "n_onChanged:()V:GetOnChangedHandler\n";
        mono.android.Runtime.register ( "DorriVel.Droid.Views.MvxRecyclerEmptySupportView+EmptyAdapterDataObserver, DorriVel.Droid", MvxRecyclerEmptySupportView_EmptyAdapterDataObserver.class, __md_methods);

    }


    private ArrayList refList;
    @Override
    public void monodroidAddReference (java.lang.Object obj)
    {
        // The list is created on first use and holds references until cleared.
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
