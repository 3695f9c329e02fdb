/*
 * Builds a home screen from a StubServer with three types, three videos of twelve episodes and one
 * live group, waits for loading, then lays the window out at 960 by 540 pixels. It writes the
 * visible texts and a rendered PNG under target/start. Native graphics mode makes drawing produce
 * real pixels, and mdpi makes one dp one pixel.
 */
package start;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valraria.android.tv.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import fa.Prefs;
import stub.StubServer;

/** The start: the stand-in server with a home, the launcher, and its screen as text and PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class Start {

    @Test
    public void start() throws Exception {
        StubServer stub = new StubServer();
        stub.content.key = "home";
        stub.content.categories.addAll(List.of("电影", "剧集", "综艺"));
        stub.content.types.putAll(Map.of("1", "电影", "2", "剧集", "3", "综艺"));
        stub.content.videos.addAll(List.of("流浪星球", "长夜", "山海经"));
        for (String name : stub.content.videos) stub.content.plays.put(name, List.of(stub.content.group("线路1", "episodes", "第%d集", 12)));
        stub.content.lives.add(stub.content.group("央视", "channels", "CCTV-%d", 2));
        Prefs.put("adm_url", stub.url());
        Prefs.put("home_style", 1);
        Prefs.put("app_e", "true");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Advances looper and real time by 20 ms per round until loading ends, up to 500 rounds;
        // it never fails, so the files show whatever state was reached.
        for (int i = 0; i < 500 && activity.loading; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Stopped once loading is over, before rendering.
        stub.stop();
        View root = activity.getWindow().getDecorView();
        // Exact measure specs fix the layout at the target size whatever the window reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 960, 540);
        StringBuilder text = new StringBuilder();
        texts(root, text);
        Bitmap bitmap = Bitmap.createBitmap(960, 540, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        // One line per visible TextView, in depth-first order.
        Files.writeString(new File(dir, "home.txt").toPath(), text);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "home.png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.print(text + "-> target/start/home.txt, target/start/home.png\n");
    }

    /**
     * Depth-first walk; a view that is not VISIBLE is skipped together with its whole subtree.
     */
    static void texts(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), text);
    }
}
