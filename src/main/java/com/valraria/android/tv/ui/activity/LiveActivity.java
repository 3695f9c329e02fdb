package com.valraria.android.tv.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import o8.LiveInfo;

public class LiveActivity extends AppCompatActivity {

    public void selectLive(LiveInfo live) {
    }
}
