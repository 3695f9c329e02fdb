package manifest;

import androidx.core.util.Supplier;

/** Holds the last manifest read from its source; refresh reads it again. */
public class ManifestHolder {

    public Supplier<Object> source;
    public Object manifest;

    public void refresh() {
        manifest = source.get();
    }
}
