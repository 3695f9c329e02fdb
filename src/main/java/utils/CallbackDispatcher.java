package utils;

/** Hands a result to its callback. */
public class CallbackDispatcher<R> {

    public Callback<R> callback;
    public R result;

    public interface Callback<R> {

        void onResult(R result);
    }
}
