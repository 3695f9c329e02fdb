/*
 * Lays out the type tabs above HomeFragment and starts two requests: the config load through
 * HomeLoader and a notice fetch. The tabs mirror adapter, which starts with only the home entry,
 * and refreshRows redraws them from it. Once the config is loaded, initConfig sets the live entry
 * and asks for the home content through a HomeActivityCallback. loading is set when the config
 * load starts and stays true until a HomeTask clears it.
 */
package com.valraria.android.tv.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.viewbinding.ViewBinding;

import com.wytv.ldbox.tv.R;

import api.ApiConfig;
import app.ui.binding.HomeBinding;
import app.ui.listener.HomeActivityCallback;
import app.ui.listener.HomeLoader;
import base.BaseSettingsDialog;
import bean.Site;
import bean.VodType;
import common.Callback;
import fragment.HomeFragment;
import manager.ApiClient;
import utils.UpdateChecker;

/** The launcher: the type tabs over the home fragment; loads the config, then the home content. */
public class HomeActivity extends BaseSettingsDialog {

    /**
     * Pairs this activity with a flag and holds no behaviour of its own.
     */
    public static class ResultTask {
        public final HomeActivity activity;
        public final boolean flag;

        public ResultTask(HomeActivity activity, boolean flag) {
            this.activity = activity;
            this.flag = flag;
        }
    }

    public HomeBinding binding;
    public bean.Result result;
    /**
     * The tab items, each a String label or a VodType. refreshRows draws one view per item, in
     * order.
     */
    public final ArrayObjectAdapter adapter = new ArrayObjectAdapter();
    public final UpdateChecker updater = new UpdateChecker();
    public final HomeFragment homeFragment = new HomeFragment();
    public boolean loading;

    @Override
    public ViewBinding initBinding() {
        return binding = HomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        // The home tab goes in before any type is known, so the bar shows a single tab while
        // loading.
        adapter.add("首页");
        refreshRows();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, homeFragment).commit();
        loading = true;
        // Passes a null message, where the restore path passes the 已从备份恢复 text.
        ApiConfig.Holder.INSTANCE.load(new HomeLoader(this, null));
        new ApiClient().getNotice(new Callback());
    }

    @Override
    public void setListeners() {
        binding.user.setOnClickListener(view -> startActivity(new Intent(this, UserActivity.class)));
        binding.live.setOnClickListener(view -> startActivity(new Intent(this, LiveActivity.class)));
    }

    public Site getHome() {
        return ApiConfig.Holder.INSTANCE.getHome();
    }

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    /** The tabs show the adapter: the home entry, then the home's types. */
    public void refreshRows() {
        // Removes and rebuilds every tab view, so repeated calls never duplicate tabs, though
        // focus on an old tab is lost.
        binding.types.removeAllViews();
        for (int i = 0; i < adapter.size(); i++) {
            Object item = adapter.get(i);
            TextView view = new TextView(this);
            // A String shows as itself and a VodType shows its type name. Any other item type
            // would fail the String cast.
            view.setText(item instanceof VodType ? ((VodType) item).getTypeName() : (String) item);
            // Opaque white text. The size is in sp, while the padding is in raw pixels.
            view.setTextColor(0xFFFFFFFF);
            view.setTextSize(18);
            view.setPadding(24, 8, 24, 8);
            view.setFocusable(true);
            binding.types.addView(view);
        }
    }

    /** A launch to view a link plays it. */
    public void checkAction(Intent intent) {
        // Only ACTION_VIEW with a data URI is forwarded. VideoActivity receives the URI as its
        // data and plays it with the URI text as its title.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) startActivity(new Intent(this, VideoActivity.class).setData(intent.getData()));
    }

    /** With the config loaded: the live entry shows when it has channel groups, then the home content loads. */
    public void initConfig() {
        // The live entry is hidden when the config has no channel groups, because LiveActivity
        // starts from the first group.
        binding.live.setVisibility(ApiConfig.Holder.INSTANCE.getLives().isEmpty() ? View.GONE : View.VISIBLE);
        ApiConfig.Holder.INSTANCE.loadHome(new HomeActivityCallback(this));
    }
}
