/*
 * One channel of a live group: its name and URL, as public fields.
 */
package o8;

public class LiveInfo {

    public String name;
    public String url;
}
