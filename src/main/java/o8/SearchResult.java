/*
 * One search result, holding only its name as a public field.
 */
package o8;

public class SearchResult {

    public String name;
}
