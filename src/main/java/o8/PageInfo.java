/*
 * Holds a page's name as its only field, a plain public string.
 */
package o8;

public class PageInfo {

    public String name;
}
