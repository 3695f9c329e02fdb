package manager;

import com.valraria.android.tv.App;
import com.valraria.android.tv.lvdou.bean.AdmUser;

import fa.Prefs;
import u8.Utils;

/** The signed-in user (as JSON under "user") and its token (under "token"). */
public class UserStore {

    public static AdmUser.DataBean.UserinfoBean getUserInfo() {
        String json = Prefs.get("user", "");
        return json.isEmpty() ? null : App.instance.gson.fromJson(json, AdmUser.DataBean.UserinfoBean.class);
    }

    /** Stores the user and its token; null signs out. */
    public static void setUserInfo(AdmUser.DataBean.UserinfoBean user) {
        Prefs.put("user", user);
        Prefs.put("token", user == null ? null : user.token);
    }

    public static boolean isLoggedIn() {
        return !getToken().isEmpty();
    }

    public static String getToken() {
        return Utils.getToken();
    }
}
