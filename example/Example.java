/*
 * Robolectric run that puts three views into an Activity: a FlowLayout with one label per word, an
 * MvxRecyclerEmptySupportView bound to a WordAdapter of the same words, and a "No words" TextView.
 * It then prints each label's position and whether the list or the empty view shows. Words come
 * from the words property split on single spaces, and empty pieces are skipped.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import DorriVel.Droid.views.FlowLayout;
import DorriVel.Droid.views.MvxRecyclerEmptySupportView;
import DorriVel.Droid.views.WordAdapter;
import mono.android.TypeManager;

/** The views in an Activity: mvn -q test -Dtest=Example -Dwords="one two three" */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WordAdapter adapter = new WordAdapter();
        for (String word : System.getProperty("words", "").split(" "))
            if (!word.isEmpty())
                adapter.words.add(word);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        FlowLayout flow = new FlowLayout(activity);
        MvxRecyclerEmptySupportView list = new MvxRecyclerEmptySupportView(activity);
        TextView empty = new TextView(activity);
        empty.setText("No words");
        for (View view : new View[] { flow, list, empty })
            content.addView(view);
        for (String word : adapter.words) {
            TextView label = new TextView(activity);
            label.setText(word);
            flow.addView(label);
        }
        ((DorriVel.Droid.Views.MvxRecyclerEmptySupportView) TypeManager.GetObject(list)).EmptyView = empty;
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(content);
        // A second of looper time runs layout and the crossfade, whose end listener makes the
        // losing view GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Child i is word i, because the labels went in in word order.
        for (int i = 0; i < adapter.words.size(); i++)
            System.out.println(adapter.words.get(i) + ": left " + flow.getChildAt(i).getLeft() + ", top " + flow.getChildAt(i).getTop());
        System.out.println(list.getVisibility() == View.VISIBLE ? "The list shows." : "The empty view shows.");
    }
}
