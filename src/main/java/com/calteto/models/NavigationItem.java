/*
 * Immutable drawer entry of two resource ids; MainActivity compares the title id with
 * R.string.exit to find the exit row.
 */
package com.calteto.models;

/**
 * A drawer entry: string and drawable resource ids.
 */
public class NavigationItem {

    private int title;
    private int iconResId;

    public NavigationItem(int title, int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }

    public int getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }
}
