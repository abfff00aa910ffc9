// Stand-in for the support library's LinearLayoutManager: this RecyclerView always lays out a
// vertical list, so the manager holds nothing.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
