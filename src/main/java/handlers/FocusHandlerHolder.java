package handlers;

/** Holds the callback run for a focus change. */
public class FocusHandlerHolder {

    public ClickHandlerHolder.Callback callback;
}
