package app.media;

import java.util.ArrayList;
import java.util.function.Consumer;

import g9.DetailFragment;

/**
 * The page parses of one source: each SourceLoadTask adds its DetailFragment to tasks, and the
 * first media address one of them finds ends them all and goes to the listener.
 */
public class SourceParser {

    public final ArrayList tasks = new ArrayList<>();
    public final Consumer<String> listener;
    public String result;

    public SourceParser(Consumer<String> listener) {
        this.listener = listener;
    }

    public void onFound(String url) {
        if (result != null) return;
        result = url;
        for (Object task : tasks) ((DetailFragment) task).destroy();
        tasks.clear();
        listener.accept(url);
    }
}
