package com.valraria.android.tv.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import o8.PlayInfo;
import o8.SeriesInfo;
import o8.VideoInfo;

public class VideoActivity extends AppCompatActivity {

    public boolean autoSelect;

    public void selectVideo(VideoInfo video) {
    }

    public void selectPlay(PlayInfo play) {
    }

    public void selectSeries(SeriesInfo series) {
    }
}
