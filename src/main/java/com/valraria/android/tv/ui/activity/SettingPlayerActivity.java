package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wytv.ldbox.tv.R;

import app.media.MediaSourceHelper;
import o0.AppSettings;

/** The 播放器设置 screen: the HTTP type that playback uses and whether subtitles take the system caption style. */
public class SettingPlayerActivity extends AppCompatActivity {

    public TextView http;
    public TextView caption;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingPlayerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_player);
        http = findViewById(R.id.http);
        caption = findViewById(R.id.caption);
        // The HTTP factory is built once: releasing it makes the next playback take the new type.
        http.setOnClickListener(view -> {
            AppSettings.putHttpType(AppSettings.getHttpType() == 0 ? 1 : 0);
            MediaSourceHelper.release();
            refresh();
        });
        caption.setOnClickListener(view -> {
            AppSettings.putCaption(!AppSettings.useSystemCaptionStyle());
            refresh();
        });
        refresh();
    }

    public void refresh() {
        http.setText("HTTP类型：" + (AppSettings.getHttpType() == 0 ? "系统" : "OkHttp"));
        caption.setText("系统字幕样式：" + getString(AppSettings.useSystemCaptionStyle() ? R.string.setting_on : R.string.setting_off));
    }
}
