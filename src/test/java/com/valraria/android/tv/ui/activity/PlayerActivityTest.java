/*
 * Starts CastActivity under Robolectric with a local file in the url extra. It clicks the pause,
 * hide and stop controls, checking the player state and the control panel's visibility after each.
 */
package com.valraria.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.media3.common.Player;

import com.wytv.ldbox.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Test
    public void castControlsStopPauseAndHide() {
        Intent intent = new Intent().putExtra("url", "/sdcard/cast.mp4");
        CastActivity cast = Robolectric.buildActivity(CastActivity.class, intent).setup().get();
        // Setup loads exactly one media item from the extra.
        assertEquals(1, cast.player.getMediaItemCount());
        cast.findViewById(R.id.pause).performClick();
        assertFalse(cast.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, cast.control.getVisibility());
        cast.findViewById(R.id.hide).performClick();
        assertEquals(View.GONE, cast.control.getVisibility());
        // Shown again so the stop click can be seen hiding the panel on its own.
        cast.control.setVisibility(View.VISIBLE);
        // Stop leaves the player idle, clears its playlist and hides the panel.
        cast.findViewById(R.id.stop).performClick();
        assertEquals(Player.STATE_IDLE, cast.player.getPlaybackState());
        assertEquals(0, cast.player.getMediaItemCount());
        assertEquals(View.GONE, cast.control.getVisibility());
    }
}
