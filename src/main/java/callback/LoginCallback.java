package callback;

/**
 * Reports an account call's outcome: onSuccess or onError, each with a message text.
 */
public abstract class LoginCallback {

    public abstract void onSuccess(String msg);

    public abstract void onError(String msg);
}
