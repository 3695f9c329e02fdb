package common;

/** The base of a load callback: onSuccess or onFailure. */
public class Callback {

    public void onSuccess() {
    }

    public void onFailure(String msg) {
    }
}
