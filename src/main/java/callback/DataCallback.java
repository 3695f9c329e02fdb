package callback;

/**
 * Receives one result as a plain Object, so its type is agreed with the caller.
 */
public interface DataCallback {

    void onData(Object result);
}
