package o8;

import java.util.ArrayList;
import java.util.List;

/** A live channel group: its name and its channels. */
public class ChannelInfo {

    public String name;
    public List<LiveInfo> channels = new ArrayList<>();
}
