/*
 * TextView that mirrors PlayerActivity's static now-playing station only when update is called; it
 * has no listener, so screens call update, as BaseActivity.updateMiniPlayer does on resume.
 */
package com.calteto.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calteto.activities.PlayerActivity;
import com.calteto.models.Station;

/**
 * Shows the name of the station now playing, and hides itself when none plays.
 */
public class MiniPlayerView extends TextView {

    public MiniPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update() {
        Station station = PlayerActivity.getNowPlaying();
        setVisibility(station == null ? GONE : VISIBLE);
        // While hidden the old text is kept, but it is overwritten before the view shows again.
        if (station != null) {
            setText(station.getName());
        }
    }
}
