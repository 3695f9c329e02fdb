package q6;

/** A named value to choose from a list. */
public class Entry {

    public String name;
    public String value;
}
