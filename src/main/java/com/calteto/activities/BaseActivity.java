package com.calteto.activities;

import android.support.v7.app.e;
import android.view.Menu;

import com.calteto.views.MiniPlayerView;

import swmr.zimbabwe.pro.R;

/**
 * Base of the screens that hold the toolbar menu and the mini player (R.id.miniPlayerView).
 */
public class BaseActivity extends e {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Shows on this screen's mini player what is playing now.
     */
    public void updateMiniPlayer() {
        ((MiniPlayerView) findViewById(R.id.miniPlayerView)).update();
    }
}
