package org.koin.generated.DefaultKy;

/**
 * Base class holding a string key.
 */
public abstract class SidNamedBase {
    public final String key;

    /**
     * The marker is ignored and the key is stored as given.
     */
    public SidNamedBase(String key, int marker) {
        this(key);
    }

    public SidNamedBase(String key) {
        this.key = key;
    }

}
