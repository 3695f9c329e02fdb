package o8;

/** One track of the player: its group's index in the current tracks and its index there. */
public class TrackInfo {

    public String name;
    public int group;
    public int index;
}
