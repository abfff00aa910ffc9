/*
 * Gives its subclasses the filter menu and updateMiniPlayer, which refreshes the mini player from
 * the station now playing; a subclass's layout must hold a MiniPlayerView with id miniPlayerView,
 * or the lookup gives null and update throws.
 */
package com.calteto.activities;

import android.support.v7.app.e;
import android.view.Menu;

import com.calteto.views.MiniPlayerView;

import swmr.zimbabwe.pro.R;

/**
 * Base of the screens with the toolbar menu and the mini player.
 */
public class BaseActivity extends e {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public void updateMiniPlayer() {
        ((MiniPlayerView) findViewById(R.id.miniPlayerView)).update();
    }
}
