package app.media;

import java.util.ArrayList;

import g9.DetailFragment;

/**
 * The page parses of one source: each SourceLoadTask adds its DetailFragment to tasks, and the
 * first media address one of them finds ends them all.
 */
public class SourceParser {

    public final ArrayList tasks = new ArrayList<>();
    public String result;

    public void onFound(String url) {
        if (result != null) return;
        result = url;
        for (Object task : tasks) ((DetailFragment) task).destroy();
        tasks.clear();
    }
}
