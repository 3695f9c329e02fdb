package refcount;

/** Counts the holders still open; when the last one closes the counter finishes and is released. */
public class ReferenceCounter {

    public final Object lock = new Object();
    public boolean released;
    public long count;
    public Throwable failure;

    public ReferenceCounter(long count) {
        this.count = count;
    }

    public void finish() {
        synchronized (lock) {
            released = true;
        }
    }
}
