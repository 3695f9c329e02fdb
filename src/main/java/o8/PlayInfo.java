package o8;

public class PlayInfo {

    public String name;
    public String url;
}
