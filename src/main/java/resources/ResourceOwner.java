package resources;

/** Owns resources through its entries; an entry's resource is released on its own. */
public class ResourceOwner {

    public static class Entry {

        public ReleasableResource resource;
    }
}
