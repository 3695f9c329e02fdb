/*
 * Builds the player and four lists, then plays from the intent: a viewed link, or a video chosen
 * from a row of videos. For a row, the chosen video is taken out of the list, its sources fill the
 * source list, and the rest become the other-videos list. Picking a source runs selectPlay, which
 * builds pages of episodes; onPageClick shows one page and selectSeries plays an episode. Every
 * path ends in play, which resolves web pages through SourceParser first. The menu key lists the
 * player's tracks in a TrackDialog, whose choice comes back through onTrackClick.
 */
package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.Format;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.valraria.android.tv.App;
import com.wytv.ldbox.tv.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.backevent.DispatchRunnable;
import app.media.MediaSourceHelper;
import app.media.SourceLoadTask;
import app.media.SourceParser;
import d9.SeriesHolder;
import d9.VideoHolder;
import fa.Prefs;
import g9.DetailFragment;
import h9.TrackDialog;
import i9.PageHost;
import k9.PageLoader;
import k9.SearchLoader;
import k9.SeriesLoader;
import k9.VideoLoader;
import o0.AppSettings;
import o8.PageInfo;
import o8.PlayInfo;
import o8.SeriesInfo;
import o8.TrackInfo;
import o8.VideoInfo;

/**
 * Plays a video of the home row (extras "list" and "position") or a viewed link: beside the player
 * the video's sources, the chosen source's episodes in pages, and the row's other videos. The menu
 * key lists the player's tracks.
 */
public class VideoActivity extends AppCompatActivity implements PageHost, TrackDialog.Listener {

    /**
     * Episodes per page, used both to name the pages and to slice the episode list.
     */
    public static final int PAGE_SIZE = 20;
    public boolean autoSelect;
    public ExoPlayer player;
    public bean.VideoInfo video;
    /**
     * The chosen source's episodes in display order, after any reversal. Page positions index into
     * this list.
     */
    public List<SeriesInfo> episodes = new ArrayList<>();
    public RecyclerView sourceList, pageList, episodeList, videoList;
    public SourceParser parser;

    /** Opens the video at position of the home row list and plays its first episode. */
    public static void start(Activity activity, List<bean.VideoInfo> list, int position) {
        // The list travels as Gson JSON in an extra, so onCreate rebuilds copies rather than the
        // caller's objects. autoSelect true makes the first source play on opening.
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("list", App.instance.gson.toJson(list)).putExtra("position", position).putExtra("autoSelect", true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        PlayerView view = findViewById(R.id.player);
        // The caption style is applied only here, so a later settings change shows from the next
        // opening.
        view.getSubtitleView().setStyle(MediaSourceHelper.getCaptionStyle());
        view.setPlayer(player = new ExoPlayer.Builder(this).build());
        sourceList = findViewById(R.id.sources);
        pageList = findViewById(R.id.pages);
        episodeList = findViewById(R.id.episodes);
        videoList = findViewById(R.id.videos);
        // A viewed link plays with its own text as the title. If the intent also carries a list
        // with autoSelect, the list's video replaces the link.
        if (getIntent().getData() != null) play(getIntent().getDataString(), getIntent().getDataString());
        if (!getIntent().hasExtra("list")) return;
        // Wrapped in an ArrayList because Arrays.asList is fixed-size, and the remove below needs
        // a resizable list.
        List<bean.VideoInfo> list = new ArrayList<>(Arrays.asList(App.instance.gson.fromJson(getIntent().getStringExtra("list"), bean.VideoInfo[].class)));
        // remove(int) returns the chosen video and leaves only the others in list. A position past
        // the end throws.
        video = list.remove(getIntent().getIntExtra("position", 0));
        sourceList.setAdapter(new SearchLoader(new VideoHolder(this), video.getVodPlay()));
        List<VideoInfo> others = new ArrayList<>();
        for (bean.VideoInfo item : list) {
            VideoInfo other = new VideoInfo();
            other.name = item.getVodName();
            // Each other video plays its first source's first episode, so each needs at least one
            // source with at least one episode.
            other.url = item.getVodPlay().get(0).episodes.get(0).url;
            others.add(other);
        }
        videoList.setAdapter(new VideoLoader(new VideoHolder(this), others));
        // false when the extra is absent, so only start's intents play without a click.
        autoSelect = getIntent().getBooleanExtra("autoSelect", false);
        if (autoSelect) selectPlay(video.getVodPlay().get(0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_MENU) return super.onKeyDown(keyCode, event);
        List<TrackInfo> tracks = new ArrayList<>();
        // One TrackInfo per track of every group, keeping the group index and the track's index
        // inside it. For example, a video group with 2 tracks and an audio group with 1 track give
        // (0,0), (0,1) and (1,0).
        List<Tracks.Group> groups = player.getCurrentTracks().getGroups();
        for (int i = 0; i < groups.size(); i++) {
            for (int j = 0; j < groups.get(i).length; j++) {
                TrackInfo track = new TrackInfo();
                track.name = Format.toLogString(groups.get(i).getTrackFormat(j));
                track.group = i;
                track.index = j;
                tracks.add(track);
            }
        }
        new TrackDialog(this, tracks, this).show();
        return true;
    }

    @Override
    public void onTrackClick(TrackInfo track) {
        // Selects the one chosen track within its group.
        MediaSourceHelper.selectTracks(player, track.group, List.of(track.index));
    }

    public void selectVideo(VideoInfo video) {
        play(video.name, video.url);
    }

    /** Shows the source's episodes, in the order the settings give, in pages, and plays the first. */
    public void selectPlay(PlayInfo play) {
        // Copied first, so reversing the list leaves play.episodes unchanged.
        episodes = new ArrayList<>(play.episodes);
        // An episode setting of 1 reverses the order, so the source's last episode is listed and
        // played first.
        if (AppSettings.getEpisode() == 1) Collections.reverse(episodes);
        List<PageInfo> names = new ArrayList<>();
        // One page per PAGE_SIZE block, named by 1-based bounds. For example, 45 episodes give the
        // pages 1-20, 21-40 and 41-45.
        for (int i = 0; i < episodes.size(); i += PAGE_SIZE) {
            PageInfo page = new PageInfo();
            page.name = (i + 1) + "-" + Math.min(i + PAGE_SIZE, episodes.size());
            names.add(page);
        }
        pageList.setAdapter(new PageLoader(this, names));
        // A single page needs no picker, so the page list hides.
        pageList.setVisibility(names.size() > 1 ? View.VISIBLE : View.GONE);
        // Needs at least one episode: a source with no episodes has no page 0.
        onPageClick(names.get(0));
    }

    /** Shows the page's episodes and plays the first of them. */
    @Override
    public void onPageClick(PageInfo page) {
        // The page's position in the adapter times PAGE_SIZE gives its first episode. For example,
        // page 21-40 is at position 1, so start is 20.
        int start = ((PageLoader) pageList.getAdapter()).items.indexOf(page) * PAGE_SIZE;
        // subList is a view backed by episodes, and it stays valid until selectPlay assigns a new
        // list.
        List<SeriesInfo> items = episodes.subList(start, Math.min(start + PAGE_SIZE, episodes.size()));
        episodeList.setAdapter(new SeriesLoader(new SeriesHolder(this), items));
        selectSeries(items.get(0));
    }

    public void selectSeries(SeriesInfo series) {
        // The title joins the video's name and the episode's name. video is set only when the
        // intent carried a list.
        play(video.getVodName() + " " + series.name, series.url);
    }

    /** A web page is parsed for its media address first; what plays goes to the history unless incognito. */
    private void play(String name, String url) {
        setTitle(name);
        // An http address that MEDIA does not match is handled as a page: the address the parser
        // finds re-enters play under the same title.
        if (url.startsWith("http") && !DetailFragment.MEDIA.matcher(url).find()) {
            parser = new SourceParser(found -> play(name, found));
            new SourceLoadTask(parser, url, name, new HashMap<>(), url, null).run();
            return;
        }
        player.setMediaSource(MediaSourceHelper.createMediaSource(new HashMap<>(), url, null, new ArrayList<>(), null, null, 0));
        player.setPlaybackSpeed(AppSettings.getSpeed());
        player.prepare();
        player.play();
        // Incognito skips only the history entry, since playback has already started.
        if (AppSettings.isIncognito()) return;
        List history = Prefs.get("history", new ArrayList());
        // Moves the name to the front without a duplicate. For example, playing B with history [A,
        // B] gives [B, A].
        history.remove(name);
        history.add(0, name);
        // A delay of 0 still defers DispatchRunnable code 18 to a later pass of the main loop,
        // after play returns.
        App.postDelayed(new DispatchRunnable(history, 18), 0);
    }
}
