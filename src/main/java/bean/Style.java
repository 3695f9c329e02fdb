package bean;

/** How a video card is drawn: its width and its height to width ratio. */
public class Style {

    public final int width;
    public final float ratio;

    public Style(int width, float ratio) {
        this.width = width;
        this.ratio = ratio;
    }

    public static Style defaultStyle() {
        return new Style(200, 1.4f);
    }
}
