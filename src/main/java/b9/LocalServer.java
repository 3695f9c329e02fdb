package b9;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import fi.iki.elonen.NanoHTTPD;

/**
 * The app's own HTTP server on 127.0.0.1 (a free port): "license/<encoded>" answers the licence
 * text that u8.Utils.encodeLicense encoded into the path.
 */
public class LocalServer extends NanoHTTPD {

    public static class Holder {
        public static LocalServer instance = new LocalServer();
    }

    public LocalServer() {
        super("127.0.0.1", 0);
        try {
            start(SOCKET_READ_TIMEOUT, true);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getUrl(String path) {
        return "http://127.0.0.1:" + getListeningPort() + "/" + path;
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            session.parseBody(new HashMap<>()); // a licence request's body, read so the connection can serve the next one
        } catch (IOException | ResponseException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "");
        }
        String uri = session.getUri();
        if (!uri.startsWith("/license/")) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "");
        String license = new String(Base64.decode(uri.substring(9), Base64.URL_SAFE), StandardCharsets.UTF_8);
        return newFixedLengthResponse(Response.Status.OK, "application/json", license);
    }
}
