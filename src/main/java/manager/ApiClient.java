/*
 * Runs each account call on a worker thread via App.execute and hands the result back through
 * App.postDelayed with zero delay. Every call goes through request, which posts a URL-encoded form
 * and parses the JSON answer with the app's Gson. answer then turns a success flag into onSuccess
 * or onFailure. On success, login and getUserInfo also write the user into UserStore, and
 * getNotice writes AdmStore.
 */
package manager;

import com.valraria.android.tv.App;
import com.valraria.android.tv.lvdou.bean.Adm;
import com.valraria.android.tv.lvdou.bean.AdmUser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import callback.LoginCallback;
import common.Callback;

/**
 * The account service at the "adm_url" setting: login, user info, logout and the notices. Each
 * call posts a form on a background thread and answers its callback on the main thread; code 1
 * is success, any other code fails with the answer's msg.
 */
public class ApiClient {

    /**
     * login takes a LoginCallback rather than a Callback, so it posts its own result instead of
     * using answer; both onSuccess and onError receive the answer's msg.
     */
    public void login(String account, String password, LoginCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);
        App.execute(() -> {
            try {
                AdmUser user = request("api/users/login", null, params, AdmUser.class);
                // The user is stored on the worker thread before the callback is posted, so the
                // callback already finds it in UserStore.
                if (user.code == 1) UserStore.setUserInfo(user.data.userinfo);
                App.postDelayed(() -> {
                    if (user.code == 1) callback.onSuccess(user.msg);
                    else callback.onError(user.msg);
                }, 0);
            } catch (Exception e) {
                // Connection, HTTP and parse failures all arrive here; for example, a timeout
                // after 10000 ms reports the exception's message through onError.
                App.postDelayed(() -> callback.onError(e.getMessage()), 0);
            }
        });
    }

    /** Asks for the signed-in user again and stores the answer. */
    public void getUserInfo(Callback callback) {
        App.execute(() -> {
            try {
                // Sends the stored token in the token header with an empty form body.
                AdmUser user = request("api/users/info", UserStore.getToken(), null, AdmUser.class);
                if (user.code == 1) UserStore.setUserInfo(user.data.userinfo);
                answer(callback, user.code == 1, user.msg);
            } catch (Exception e) {
                answer(callback, false, e.getMessage());
            }
        });
    }

    /**
     * Generic form post: the answer is parsed as AdmUser only for its code and msg, and nothing is
     * stored.
     */
    public void post(String path, String token, Map<String, String> params, Callback callback) {
        App.execute(() -> {
            try {
                AdmUser answer = request(path, token, params, AdmUser.class);
                answer(callback, answer.code == 1, answer.msg);
            } catch (Exception e) {
                answer(callback, false, e.getMessage());
            }
        });
    }

    /** Fetches the notices into AdmStore. */
    public void getNotice(Callback callback) {
        App.execute(() -> {
            try {
                Adm adm = request("api/notice/list", null, null, Adm.class);
                // A failed answer leaves the earlier AdmStore.adm in place.
                if (adm.code == 1) AdmStore.adm = adm;
                answer(callback, adm.code == 1, adm.msg);
            } catch (Exception e) {
                answer(callback, false, e.getMessage());
            }
        });
    }

    /**
     * Posting with delay 0 queues the callback on the main thread after the worker's work is done,
     * so callbacks can touch views.
     */
    private static void answer(Callback callback, boolean success, String msg) {
        App.postDelayed(() -> {
            if (success) callback.onSuccess();
            else callback.onFailure(msg);
        }, 0);
    }

    private static <T> T request(String path, String token, Map<String, String> params, Class<T> type) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(UrlHelper.getUrl(path)).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        // setDoOutput makes the request a POST, even when the form body is empty.
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // A null token leaves the header out entirely.
        if (token != null) conn.setRequestProperty("token", token);
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Pairs are joined with '&', as in account=a&password=b. Since params is a
                // HashMap, its iteration order decides which pair comes first.
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Opening the input stream completes the request. The finally block disconnects even when
        // reading or parsing throws.
        try (Reader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
            return App.instance.gson.fromJson(in, type);
        } finally {
            conn.disconnect();
        }
    }
}
