/*
 * RecyclerView adapter over a public list of strings, binding each one to a TextView holder.
 */
package DorriVel.Droid.views;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Callers change words directly and must send the matching notification themselves.
     */
    public final List<String> words = new ArrayList<>();

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(words.get(position));
    }

    public int getItemCount() {
        return words.size();
    }
}
