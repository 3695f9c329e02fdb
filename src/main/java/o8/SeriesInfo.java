/*
 * One episode of a play source: its name and URL, as public fields.
 */
package o8;

public class SeriesInfo {

    public String name;
    public String url;
}
