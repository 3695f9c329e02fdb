package listeners;

import androidx.core.util.Consumer;

/** Holds one listener and hands it each value dispatched. */
public class ListenerHolder {

    public Consumer<Object> listener;

    public void dispatch(Object value) {
        if (listener != null) listener.accept(value);
    }
}
