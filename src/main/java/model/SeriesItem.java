package model;

/** One episode of a series, as the lists show it. */
public class SeriesItem {

    public String name;
    public int position;
    public boolean selected;

    public SeriesItem(String name, int position) {
        this.name = name;
        this.position = position;
    }

    @Override
    public String toString() {
        return name;
    }
}
