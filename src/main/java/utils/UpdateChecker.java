package utils;

import com.google.gson.JsonObject;
import com.valraria.android.tv.App;

import api.ApiConfig;
import app.ui.listener.UpdateCheckCallback;

/** Asks the update service for the latest version code and compares it with the app's. */
public class UpdateChecker {

    /** With no callback (the home's quiet check) only a newer version is told. */
    public static void check(UpdateCheckCallback callback) {
        App.execute(() -> {
            boolean newer;
            try {
                int version = App.instance.gson.fromJson(ApiConfig.get("update"), JsonObject.class).get("version").getAsInt();
                newer = version > App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                if (callback != null) App.postDelayed(() -> Logger.show("检查更新失败"), 0);
                return;
            }
            App.postDelayed(() -> {
                if (callback != null) callback.onResult(newer);
                else if (newer) Logger.show("发现新版本");
            }, 0);
        });
    }

    public void update() {
        check(null);
    }
}
