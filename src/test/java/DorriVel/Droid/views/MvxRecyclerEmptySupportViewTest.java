/*
 * Robolectric tests of the empty-view switching, run with the list and the empty view attached
 * side by side in a FrameLayout. Time is advanced on the main looper in 50 ms steps so that
 * crossfades finish. EmptyView is set on the list's peer through TypeManager.
 */
package DorriVel.Droid.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import mono.android.TypeManager;

@RunWith(RobolectricTestRunner.class)
public class MvxRecyclerEmptySupportViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final MvxRecyclerEmptySupportView list = new MvxRecyclerEmptySupportView(activity);
    private final View empty = new View(activity);

    private void show(boolean withEmptyView) {
        FrameLayout content = new FrameLayout(activity);
        content.addView(list);
        content.addView(empty);
        activity.setContentView(content);
        if (withEmptyView)
            setEmptyView();
    }

    private void setEmptyView() {
        ((DorriVel.Droid.Views.MvxRecyclerEmptySupportView) TypeManager.GetObject(list)).EmptyView = empty;
    }

    private static void idle(int millis) {
        for (int step = 0; step < millis; step += 50) // a paused Choreographer runs one frame a step
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private void assertShows(View shown, View hidden) {
        // One second covers the short animation time the crossfade uses.
        idle(1000);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(1f, shown.getAlpha(), 0f);
        assertEquals(View.GONE, hidden.getVisibility());
    }

    @Test
    public void setAdapterReachesRecyclerViewShowsEmptyViewOnceSetAndLeavesTheOldAdapter() {
        show(false);
        WordAdapter adapter = new WordAdapter();
        list.setAdapter(adapter);
        assertSame(adapter, list.getAdapter());
        // EmptyView is not set yet, so the empty adapter leaves the list fully shown.
        idle(1000);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1f, list.getAlpha(), 0f);

        setEmptyView();
        adapter.notifyDataSetChanged();
        assertShows(empty, list);
        list.setAdapter(new WordAdapter());
        // The replaced adapter no longer has the observer, so it can't switch the views.
        assertFalse(adapter.hasObservers());
    }

    @Test
    public void adapterChangesSwitchBetweenListAndEmptyView() {
        show(true);
        WordAdapter adapter = new WordAdapter();
        adapter.words.add("one");
        list.setAdapter(adapter);
        assertShows(list, empty);

        adapter.words.clear();
        adapter.notifyItemRangeRemoved(0, 1);
        // Only full changes and insertions run the check, so a removal alone keeps the list
        // showing.
        assertShows(list, empty);
        adapter.notifyDataSetChanged();
        assertShows(empty, list);
        adapter.words.add("one");
        adapter.notifyItemRangeInserted(0, 1);
        assertShows(list, empty);
    }

    @Test
    public void crossfadeTurnedBackKeepsTheViewShownNowAndCancelledOneHidesItsView() {
        show(true);
        ShadowChoreographer.setPaused(true);
        WordAdapter adapter = new WordAdapter();
        // Both views start visible, so this starts fading the empty view in and the list out; the
        // paused Choreographer runs one frame per idle call.
        list.setAdapter(adapter);
        idle(50);
        adapter.words.add("one");
        // The insertion turns the fades around midway: the list's pending fade-out loses its
        // listener and gives way to a fade-in.
        adapter.notifyItemRangeInserted(0, 1);
        idle(50);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Cancelling the empty view's fade-out runs its end listener, which hides it.
        empty.animate().cancel();
        assertEquals(View.GONE, empty.getVisibility());
        assertShows(list, empty);
    }
}
