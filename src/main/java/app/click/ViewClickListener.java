/*
 * Handles a view click by doing one of eight actions, chosen by the integer kind given at
 * construction. Each action casts a target object and an extra object to the types it needs. Kind
 * 0 restarts the app from the crash screen. Kinds 1 to 3 pass the choice to the listener of the
 * dialog's owner and then close that dialog. Kinds 4 to 6 forward a video, a play entry or a live
 * entry. Any other kind selects a video in the video activity without auto-selection.
 */
package app.click;

import android.view.View;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.valraria.android.tv.ui.activity.VideoActivity;

import e9.ItemDialog;
import e9.LayoutDialog;
import e9.SelectionDialog;

import h9.ListPagerHolder;
import h9.SearchResultDialog;
import h9.TrackDialog;

import j9.VideoListAdapter;

import k9.LiveLoader;
import k9.SearchLoader;
import k9.VideoLoader;

import o8.LiveInfo;
import o8.PlayInfo;
import o8.SearchResult;
import o8.TrackInfo;
import o8.VideoInfo;

import q6.Entry;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        // Java matches cases by value, not by position, so the case 0 written after default is
        // still reached for kind 0. Default only catches kinds outside 0 to 6.
        switch (this.kind) {
            case 1:
                SelectionDialog selectionDialog = (SelectionDialog) this.target;
                SearchResult searchResult = (SearchResult) this.extra;
                // The listener is called before the dialog is dismissed, so it runs while the
                // dialog is still showing.
                SearchResultDialog searchResultDialog = (SearchResultDialog) selectionDialog.owner;
                searchResultDialog.listener.onSearchResultClick(searchResult);
                searchResultDialog.dialog.dismiss();
                return;
            case 2:
                ItemDialog itemDialog = (ItemDialog) this.target;
                Entry entry = (Entry) this.extra;
                ListPagerHolder listPagerHolder = (ListPagerHolder) itemDialog.owner;
                listPagerHolder.listener.onEntryClick(entry);
                listPagerHolder.dialog.dismiss();
                return;
            case 3:
                LayoutDialog layoutDialog = (LayoutDialog) this.target;
                TrackInfo trackInfo = (TrackInfo) this.extra;
                TrackDialog trackDialog = (TrackDialog) layoutDialog.owner;
                trackDialog.listener.onTrackClick(trackInfo);
                trackDialog.dialog.dismiss();
                return;
            case 4:
                VideoListAdapter videoListAdapter = (VideoListAdapter) this.target;
                VideoInfo videoInfo = (VideoInfo) this.extra;
                videoListAdapter.listener.onVideoClick(videoInfo);
                return;
            case 5:
                SearchLoader searchLoader = (SearchLoader) this.target;
                PlayInfo playInfo = (PlayInfo) this.extra;
                // The play entry is passed straight to the activity held by the loader's listener.
                VideoActivity videoActivity = searchLoader.listener.activity;
                videoActivity.selectPlay(playInfo);
                return;
            case 6:
                LiveLoader liveLoader = (LiveLoader) this.target;
                LiveInfo liveInfo = (LiveInfo) this.extra;
                liveLoader.listener.selectLive(liveInfo);
                return;
            default:
                VideoLoader videoLoader = (VideoLoader) this.target;
                VideoInfo video = (VideoInfo) this.extra;
                VideoActivity activity = videoLoader.listener.activity;
                // autoSelect is cleared before selectVideo runs, so that call sees the flag
                // already off for a video the user picked.
                activity.autoSelect = false;
                activity.selectVideo(video);
                return;
            case 0:
                DefaultErrorActivity errorActivity = (DefaultErrorActivity) this.target;
                CaocConfig config = (CaocConfig) this.extra;
                // The crash library's restart uses the same config that was used to show the error
                // screen.
                CustomActivityOnCrash.restartApplication(errorActivity, config);
                return;
        }
    }

    public ViewClickListener(Object target, Object extra, int kindId) {
        this.kind = kindId;
        this.target = target;
        this.extra = extra;
    }
}
