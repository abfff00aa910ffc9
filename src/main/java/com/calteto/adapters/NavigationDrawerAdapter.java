/*
 * Feeds a drawer list with a header row at position 0 followed by one row per entry of items, so
 * list position p shows items[p - 1]. Every row gets a background built from the two colors given
 * to setColors. Both colors stay 0 until setColors is called, and it then has the list rebuild its
 * rows.
 */
package com.calteto.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calteto.models.NavigationItem;

import swmr.zimbabwe.pro.R;

public class NavigationDrawerAdapter extends BaseAdapter {

    /**
     * Array order is the drawer order; nine entries plus the header make getCount return 10.
     */
    public final NavigationItem[] items = {
            new NavigationItem(R.string.remove_ads, R.drawable.ic_remove_ads),
            new NavigationItem(R.string.sleep_timer, R.drawable.ic_sleep_timer),
            new NavigationItem(R.string.settings, R.drawable.ic_settings),
            new NavigationItem(R.string.contact_us, R.drawable.ic_contact_us),
            new NavigationItem(R.string.rate_us, R.drawable.ic_rate),
            new NavigationItem(R.string.share, R.drawable.ic_share),
            new NavigationItem(R.string.about, R.drawable.ic_about),
            new NavigationItem(R.string.more_apps, R.drawable.ic_more_apps),
            new NavigationItem(R.string.exit, R.drawable.ic_exit)
    };

    private LayoutInflater inflater;
    private int normalColor;
    private int accentColor;

    public NavigationDrawerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    // One extra row for the header at position 0
    @Override
    public int getCount() {
        return items.length + 1;
    }

    @Override
    public Object getItem(int position) {
        // The header returns the boxed position 0; position 3, for example, returns items[2], the
        // settings entry.
        return position == 0 ? position : items[position - 1];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the header, and getView picks the layout by it.
        return position == 0 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        StateListDrawable background = new StateListDrawable();
        // States are matched in the order added, so pressed must come first. The {0} set matches
        // any state and gives normalColor.
        background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(accentColor));
        background.addState(new int[]{0}, new ColorDrawable(normalColor));

        if (getItemViewType(position) == 0) {
            view = inflater.inflate(R.layout.row_navigation_drawer, parent, false);
            view.setBackground(background);
            ImageView imageView = view.findViewById(R.id.row_navigation_drawer_imageView);
            TextView textView = view.findViewById(R.id.row_navigation_drawer_textView);

            // Only non-header rows reach here, so position - 1 is at least 0.
            NavigationItem item = items[position - 1];
            imageView.setImageResource(item.getIconResId());
            textView.setText(item.getTitle());
        } else {
            view = inflater.inflate(R.layout.row_navigation_drawer_header, parent, false);
            view.setBackground(background);
            view.setBackgroundColor(accentColor);
        }

        return view;
    }

    /**
     * notifyDataSetChanged makes the list rebuild its rows, so new backgrounds use these colors.
     */
    public void setColors(int normalColor, int accentColor) {
        this.normalColor = normalColor;
        this.accentColor = accentColor;

        notifyDataSetChanged();
    }
}
