package o8;

public class ChannelInfo {

    public String name;
}
