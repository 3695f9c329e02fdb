package com.valraria.android.tv.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import java.util.ArrayList;
import java.util.HashMap;

import app.media.MediaSourceHelper;
import o8.PlayInfo;
import o8.SeriesInfo;
import o8.VideoInfo;

public class VideoActivity extends AppCompatActivity {

    public boolean autoSelect;
    public ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayerView view = new PlayerView(this);
        view.getSubtitleView().setStyle(MediaSourceHelper.getCaptionStyle());
        view.setPlayer(player = new ExoPlayer.Builder(this).build());
        setContentView(view);
        if (getIntent().getData() != null) play(null, getIntent().getDataString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    public void selectVideo(VideoInfo video) {
        play(video.name, video.url);
    }

    public void selectPlay(PlayInfo play) {
        play(play.name, play.url);
    }

    public void selectSeries(SeriesInfo series) {
        play(series.name, series.url);
    }

    private void play(String name, String url) {
        setTitle(name);
        player.setMediaSource(MediaSourceHelper.createMediaSource(new HashMap<>(), url, null, new ArrayList<>(), null, null, 0));
        player.prepare();
        player.play();
    }
}
