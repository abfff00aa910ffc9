/*
 * Plays one station's stream through a MediaPlayer held in static fields, so playback and the
 * now-playing station outlive the screen and MiniPlayerView can read them. Opening the screen
 * releases any earlier player and then starts the new station; the button then switches between
 * stopping and playing again. Preparation is asynchronous: the stream starts in onPrepared, but
 * nowPlaying is set as soon as preparation begins.
 */
package com.calteto.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.e;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calteto.models.Station;

import java.io.IOException;

import swmr.zimbabwe.pro.R;

/**
 * Plays the station of the "station" extra; it plays on after this screen closes.
 */
public class PlayerActivity extends e {

    /**
     * Package-private and read by RadioAppTest; null whenever no station is loaded, including
     * after a stream fails to open.
     */
    static MediaPlayer player;
    /**
     * Set only together with player, and cleared by every stop.
     */
    private static Station nowPlaying;

    private Station station;
    private Button playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        // The extra is required: without it station is null and the next line throws.
        station = getIntent().getParcelableExtra("station");
        ((TextView) findViewById(R.id.activity_player_name_textView)).setText(station.getName());
        ((TextView) findViewById(R.id.activity_player_location_textView)).setText(station.getLocation());
        ((TextView) findViewById(R.id.activity_player_genre_textView)).setText(station.getGenre());
        playButton = findViewById(R.id.activity_player_button);

        // Stops the station that played before, then plays this one.
        stop();
        // stop always leaves player null, so toggle takes its play branch and the button reads
        // Stop, or Play if the stream could not be opened.
        toggle(playButton);
    }

    public static Station getNowPlaying() {
        return nowPlaying;
    }

    // Bound by the layout's onClick; the button then names what a tap does.
    public void toggle(View view) {
        if (player == null) {
            play();
        } else {
            stop();
        }
        // player is read after the branch, so a play that failed and left player null still shows
        // Play.
        playButton.setText(player == null ? R.string.play : R.string.stop);
    }

    private void play() {
        player = new MediaPlayer();
        try {
            player.setDataSource(station.getStreamUrl());
        } catch (IOException ex) {
            // The stream cannot be opened: nothing plays.
            stop();
            return;
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });
        // Returns at once; the stream starts later in onPrepared.
        player.prepareAsync();
        nowPlaying = station;
    }

    /**
     * Static so that a new screen can release a player started by an earlier instance.
     */
    private static void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        nowPlaying = null;
    }
}
