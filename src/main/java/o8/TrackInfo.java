package o8;

public class TrackInfo {

    public String name;
}
