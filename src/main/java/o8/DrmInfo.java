/*
 * Holds a type and a license string, each also readable through a getter.
 */
package o8;

public class DrmInfo {

    public String type;
    public String license;

    public String getType() {
        return type;
    }

    public String getLicense() {
        return license;
    }
}
