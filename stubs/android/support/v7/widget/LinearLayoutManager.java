// Stand-in for the support library's LinearLayoutManager: the RecyclerView stand-in is always a vertical list.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {

    /**
     * Keeps nothing, unlike the library's, which lays out rows.
     */
    public LinearLayoutManager(Context context) {
    }
}
