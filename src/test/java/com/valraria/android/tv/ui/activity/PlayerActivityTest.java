package com.valraria.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.media3.common.Player;

import com.wytv.ldbox.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o8.LiveInfo;
import o8.PlayInfo;
import o8.VideoInfo;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Test
    public void videoAndLivePlayTheSelectedItem() {
        VideoActivity video = Robolectric.setupActivity(VideoActivity.class);
        VideoInfo info = new VideoInfo();
        info.name = "第1集";
        info.url = "/sdcard/1.mp4";
        video.selectVideo(info);
        assertEquals(Uri.parse("file:///sdcard/1.mp4"), video.player.getCurrentMediaItem().localConfiguration.uri);
        assertEquals("第1集", video.getTitle());
        PlayInfo play = new PlayInfo();
        play.url = "/sdcard/2.mp4";
        video.selectPlay(play);
        assertEquals(Uri.parse("file://" + play.url), video.player.getCurrentMediaItem().localConfiguration.uri);
        LiveActivity live = Robolectric.setupActivity(LiveActivity.class);
        LiveInfo channel = new LiveInfo();
        channel.url = "/sdcard/live.mp4";
        live.selectLive(channel);
        assertEquals(Uri.parse("file://" + channel.url), live.player.getCurrentMediaItem().localConfiguration.uri);
    }

    @Test
    public void castControlsStopPauseAndHide() {
        Intent intent = new Intent().putExtra("url", "/sdcard/cast.mp4");
        CastActivity cast = Robolectric.buildActivity(CastActivity.class, intent).setup().get();
        assertEquals(1, cast.player.getMediaItemCount());
        cast.findViewById(R.id.pause).performClick();
        assertFalse(cast.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, cast.control.getVisibility());
        cast.findViewById(R.id.hide).performClick();
        assertEquals(View.GONE, cast.control.getVisibility());
        cast.control.setVisibility(View.VISIBLE);
        cast.findViewById(R.id.stop).performClick();
        assertEquals(Player.STATE_IDLE, cast.player.getPlaybackState());
        assertEquals(0, cast.player.getMediaItemCount());
        assertEquals(View.GONE, cast.control.getVisibility());
    }
}
