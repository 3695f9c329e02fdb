package com.valraria.android.tv.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import java.util.ArrayList;
import java.util.HashMap;

import app.media.MediaSourceHelper;
import o8.LiveInfo;

public class LiveActivity extends AppCompatActivity {

    public ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayerView view = new PlayerView(this);
        view.setPlayer(player = new ExoPlayer.Builder(this).build());
        setContentView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    public void selectLive(LiveInfo live) {
        setTitle(live.name);
        player.setMediaSource(MediaSourceHelper.createMediaSource(new HashMap<>(), live.url, null, new ArrayList<>(), null, null, 0));
        player.prepare();
        player.play();
    }
}
