/*
 * Hands out one OkHttpClient, built on the first call and shared by every later caller.
 */
package r6;

import okhttp3.OkHttpClient;

public class HttpClients {

    private static OkHttpClient client;

    public static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }
}
