/*
 * Peer logic for a RecyclerView that crossfades between the list and a separate EmptyView as its
 * adapter gains or loses items. SetAdapter moves one EmptyAdapterDataObserver from the old adapter
 * to the new one. On a full change or an insertion, the observer reads EmptyView from the list's
 * peer through TypeManager.GetObject, fades in the view that should show and fades out the other,
 * whose end listener then sets it GONE. Nothing switches while EmptyView is null.
 */
package DorriVel.Droid.Views;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.lang.invoke.MethodType;

import DorriVel.Droid.views.MvxRecyclerEmptySupportView_EmptyAdapterDataObserver;
import DorriVel.Droid.views.MvxRecyclerEmptySupportView_EmptyAdapterDataObserver_CrossfadeAnimationListenerAdapter;
import mono.android.Runtime;
import mono.android.TypeManager;

/** Managed peer of DorriVel.Droid.views.MvxRecyclerEmptySupportView: a list that shows EmptyView while it has no items. */
public class MvxRecyclerEmptySupportView {
    public View EmptyView;

    private final RecyclerView view;
    /**
     * One observer, reused so that it can be unregistered from a replaced adapter.
     */
    private final RecyclerView.AdapterDataObserver observer;

    public MvxRecyclerEmptySupportView(DorriVel.Droid.views.MvxRecyclerEmptySupportView view, Context context) {
        this.view = view;
        observer = new MvxRecyclerEmptySupportView_EmptyAdapterDataObserver(view);
    }

    public MvxRecyclerEmptySupportView(DorriVel.Droid.views.MvxRecyclerEmptySupportView view, Context context, AttributeSet attrs) {
        this(view, context);
    }

    public MvxRecyclerEmptySupportView(DorriVel.Droid.views.MvxRecyclerEmptySupportView view, Context context, AttributeSet attrs, int defStyle) {
        this(view, context);
    }

    public void SetAdapter(RecyclerView.Adapter adapter) {
        if (view.getAdapter() != null)
            view.getAdapter().unregisterAdapterDataObserver(observer);
        // callBase runs RecyclerView.setAdapter itself, skipping any override on this view.
        Runtime.callBase(view, RecyclerView.class, "setAdapter", MethodType.methodType(void.class, RecyclerView.Adapter.class), adapter);
        if (adapter != null)
            adapter.registerAdapterDataObserver(observer);
        // Checks at once, so a missing or empty adapter switches without waiting for a
        // notification.
        observer.onChanged();
    }

    public static class EmptyAdapterDataObserver {
        private final RecyclerView view;

        /**
         * Without a view, every check returns early.
         */
        public EmptyAdapterDataObserver(Object observer) {
            this(observer, null);
        }

        public EmptyAdapterDataObserver(Object observer, DorriVel.Droid.views.MvxRecyclerEmptySupportView view) {
            this.view = view;
        }

        public void OnChanged() {
            checkIfEmpty();
        }

        public void OnItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        /** Crossfades to the empty view while the adapter is missing or empty, else to the list. */
        private void checkIfEmpty() {
            View emptyView = view == null ? null : ((MvxRecyclerEmptySupportView) TypeManager.GetObject(view)).EmptyView;
            if (emptyView == null)
                return;
            boolean empty = view.getAdapter() == null || view.getAdapter().getItemCount() == 0;
            View shown = empty ? emptyView : view, hidden = empty ? view : emptyView;
            // Returns when already settled; a view still fading out is not GONE yet, so it is
            // faded again.
            if (shown.getVisibility() == View.VISIBLE && hidden.getVisibility() == View.GONE)
                return;
            int duration = view.getResources().getInteger(android.R.integer.config_shortAnimTime);
            // Setting alpha 0 first makes it fade in even when it was visible, for example midway
            // through its own fade-out.
            shown.setAlpha(0f);
            shown.setVisibility(View.VISIBLE);
            // Drops the listener of an earlier fade-out before alpha() cancels it: it would hide the view shown now.
            shown.animate().setListener(null).alpha(1f).setDuration(duration);
            // Fades hidden out; its listener makes it GONE at the end and stays on hidden's
            // animator until a later fade-in clears it.
            hidden.animate().alpha(0f).setDuration(duration)
                    .setListener(new MvxRecyclerEmptySupportView_EmptyAdapterDataObserver_CrossfadeAnimationListenerAdapter(hidden));
        }

        public static class CrossfadeAnimationListenerAdapter {
            private final View view;

            public CrossfadeAnimationListenerAdapter(Object listener) {
                this(listener, null);
            }

            public CrossfadeAnimationListenerAdapter(Object listener, View view) {
                this.view = view;
            }

            /**
             * Animator cancellation also reports end, so a cancelled fade-out still hides its
             * view.
             */
            public void OnAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
