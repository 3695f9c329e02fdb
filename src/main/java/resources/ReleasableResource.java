package resources;

/** A resource that is released once. */
public class ReleasableResource {

    public boolean released;

    public void release() {
        released = true;
    }
}
