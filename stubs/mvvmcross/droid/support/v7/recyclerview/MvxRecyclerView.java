// Stand-in for MvvmCross's MvxRecyclerView Java class, which no registry here serves: the support
// library's RecyclerView with the constructors its subclasses call.
package mvvmcross.droid.support.v7.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MvxRecyclerView extends RecyclerView {
    /**
     * Creates no managed peer, unlike generated wrappers, which activate one.
     */
    public MvxRecyclerView(Context context) {
        super(context);
    }

    public MvxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MvxRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
