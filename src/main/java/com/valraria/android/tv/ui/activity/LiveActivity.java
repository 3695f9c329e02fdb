/*
 * Reads the config's channel groups once, in onCreate. The groups list gets a ChannelLoader that
 * reports clicks back through onChannelClick, and a click then fills the channel list with a
 * LiveLoader. selectLive points the player at one channel. On opening, the screen shows the first
 * group and plays that group's first channel.
 */
package com.valraria.android.tv.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.wytv.ldbox.tv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.ApiConfig;
import app.media.MediaSourceHelper;
import k9.ChannelLoader;
import k9.LiveLoader;
import o0.AppSettings;
import o8.ChannelInfo;
import o8.LiveInfo;

/** Live TV: the config's channel groups, the chosen group's channels and the player. */
public class LiveActivity extends AppCompatActivity implements ChannelLoader.Listener {

    public ExoPlayer player;
    public RecyclerView groups;
    public RecyclerView channels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        ((PlayerView) findViewById(R.id.player)).setPlayer(player = new ExoPlayer.Builder(this).build());
        groups = findViewById(R.id.groups);
        channels = findViewById(R.id.channels);
        List<ChannelInfo> lives = ApiConfig.Holder.INSTANCE.getLives();
        groups.setAdapter(new ChannelLoader(this, lives));
        // Requires at least one group, and a first group with at least one channel, or these
        // lookups throw. HomeActivity hides its live entry when there are no groups.
        onChannelClick(lives.get(0));
        selectLive(lives.get(0).channels.get(0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released here, after which it can no longer be used.
        player.release();
    }

    /** A group's click shows its channels. */
    @Override
    public void onChannelClick(ChannelInfo channel) {
        // Replaces the adapter instead of updating it. Playback does not change until selectLive
        // picks a channel.
        channels.setAdapter(new LiveLoader(this, channel.channels));
    }

    public void selectLive(LiveInfo live) {
        setTitle(live.name);
        player.setMediaSource(MediaSourceHelper.createMediaSource(new HashMap<>(), live.url, null, new ArrayList<>(), null, null, 0));
        // The speed is read on each channel change, so a new speed setting applies from the next
        // channel on.
        player.setPlaybackSpeed(AppSettings.getSpeed());
        player.prepare();
        player.play();
    }
}
