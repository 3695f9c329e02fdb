package o8;

import java.util.ArrayList;
import java.util.List;

/** One play source of a video: its name and its episodes. */
public class PlayInfo {

    public String name;
    public List<SeriesInfo> episodes = new ArrayList<>();
}
