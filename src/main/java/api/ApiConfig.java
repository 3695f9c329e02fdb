package api;

import com.google.gson.JsonObject;
import com.valraria.android.tv.App;
import com.valraria.android.tv.db.AppDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bean.Result;
import bean.Site;
import callback.DataCallback;
import common.Callback;
import fa.Prefs;
import manager.UrlHelper;
import o8.ChannelInfo;
import utils.Logger;

/**
 * The config of the content and config service (the home site) and the home content. Loads run
 * on the background pool; the callbacks run on the main thread.
 */
public class ApiConfig {

    public static class Holder {
        public static final ApiConfig INSTANCE = new ApiConfig();
    }

    private Site home;
    private List<ChannelInfo> lives = new ArrayList<>();

    public Site getHome() {
        return home;
    }

    /** The live channel groups the config carries; none when it has no "lives". */
    public List<ChannelInfo> getLives() {
        return lives;
    }

    public static void setLevel(int level) {
        Prefs.put("level", level);
    }

    /** An unreachable server fails with an empty message; the server's own failure with its msg. */
    public void load(Callback callback) {
        App.execute(() -> {
            try {
                String json = get("config");
                if (parse(json, callback)) Files.write(AppDatabase.getBackupFile().toPath(), json.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                App.postDelayed(() -> callback.onFailure(""), 0);
            }
        });
    }

    /** Loads the config saved by the last load that succeeded. */
    public void restore(Callback callback) {
        App.execute(() -> {
            try {
                parse(new String(Files.readAllBytes(AppDatabase.getBackupFile().toPath()), StandardCharsets.UTF_8), callback);
            } catch (IOException e) {
                App.postDelayed(() -> callback.onFailure(e.getMessage()), 0);
            }
        });
    }

    private boolean parse(String json, Callback callback) {
        JsonObject object = App.instance.gson.fromJson(json, JsonObject.class);
        boolean ok = object.get("code").getAsInt() == 1;
        if (ok) home = App.instance.gson.fromJson(object.get("home"), Site.class);
        if (ok) lives = object.has("lives") ? Arrays.asList(App.instance.gson.fromJson(object.get("lives"), ChannelInfo[].class)) : new ArrayList<>();
        App.postDelayed(() -> {
            if (ok) callback.onSuccess();
            else callback.onFailure(object.get("msg").getAsString());
        }, 0);
        return ok;
    }

    /** The home site's content; when it cannot be had, the message is shown and the home is empty. */
    public void loadHome(DataCallback callback) {
        App.execute(() -> {
            Result result;
            try {
                result = App.instance.gson.fromJson(get("home?key=" + home.getKey()), Result.class);
            } catch (IOException e) {
                App.postDelayed(() -> Logger.show(e.getMessage()), 0);
                result = new Result();
            }
            Result data = result;
            App.postDelayed(() -> callback.onData(data), 0);
        });
    }

    public static String get(String path) throws IOException {
        try (InputStream in = new URL(UrlHelper.getUrl(path)).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
