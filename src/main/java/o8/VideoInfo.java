/*
 * A video's name and URL, held as plain public fields.
 */
package o8;

public class VideoInfo {

    public String name;
    public String url;
}
