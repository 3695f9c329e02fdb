package handlers;

/** Holds the callback run for a click. */
public class ClickHandlerHolder {

    public Callback callback;

    public interface Callback {

        void onEvent();
    }
}
