/*
 * Builds an ExoPlayer for the "url" extra in onCreate and starts playback at once. The stop, pause
 * and hide buttons each get a CastClickListener with codes 0, 1 and 2. Once the control panel is
 * hidden, the menu key brings it back. The player lives until onDestroy releases it.
 */
package com.valraria.android.tv.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.wytv.ldbox.tv.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.media.MediaSourceHelper;
import app.ui.listener.CastClickListener;

/** Plays the URL cast to it (extra "url"); its controls stop, pause or hide. */
public class CastActivity extends AppCompatActivity {

    public ExoPlayer player;
    public View control;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast);
        control = findViewById(R.id.control);
        findViewById(R.id.stop).setOnClickListener(new CastClickListener(this, 0));
        findViewById(R.id.pause).setOnClickListener(new CastClickListener(this, 1));
        findViewById(R.id.hide).setOnClickListener(new CastClickListener(this, 2));
        player = new ExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.player)).setPlayer(player);
        // Headers are an empty map and the other arguments are empty or null, so only the url
        // extra shapes the source.
        player.setMediaSource(MediaSourceHelper.createMediaSource(new HashMap<>(), getIntent().getStringExtra("url"), null, new ArrayList<>(), null, null, 0));
        player.prepare();
        player.play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the player can no longer be used; it frees the resources it holds.
        player.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key acts only while the panel is hidden: it shows the panel and consumes the
        // key. Any other key, or menu with the panel already visible, gets the default handling.
        if (keyCode != KeyEvent.KEYCODE_MENU || control.getVisibility() == View.VISIBLE) return super.onKeyDown(keyCode, event);
        control.setVisibility(View.VISIBLE);
        return true;
    }

    public void resetState() {
        // Empties the playlist, which stops what plays while the player stays usable.
        player.clearMediaItems();
    }

    public void hideControl() {
        control.setVisibility(View.GONE);
    }

    public static void handleClick(CastActivity activity, View view) {
        // Flips playWhenReady, so paused playback resumes and running playback pauses.
        activity.player.setPlayWhenReady(!activity.player.getPlayWhenReady());
    }
}
