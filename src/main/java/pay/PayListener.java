package pay;

/** Told of the pay flow's events; event 2 means a payment went through. */
public interface PayListener {

    void onPayEvent(int event);
}
