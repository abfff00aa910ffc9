// Stand-in for the support library's RecyclerView: a vertical LinearLayout that shows every row
// that its adapter creates and binds, without recycling.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    /**
     * Binds every row at once and keeps each, unlike the library's RecyclerView, which binds only
     * the rows on screen and recycles them.
     */
    public <VH extends w> void setAdapter(a<VH> adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            VH holder = adapter.a(this, adapter.a(position));
            holder.position = position;
            adapter.a(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class a<VH extends w> {

        public abstract VH a(ViewGroup parent, int viewType);

        public abstract void a(VH holder, int position);

        public int a(int position) {
            return 0;
        }

        public abstract int a();
    }

    public abstract static class w {

        final View itemView;
        int position;

        public w(View itemView) {
            this.itemView = itemView;
        }

        public final int e() {
            return position;
        }
    }
}
