package com.calteto.models;

/**
 * A drawer entry: its title's string resource and its icon's drawable resource.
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
