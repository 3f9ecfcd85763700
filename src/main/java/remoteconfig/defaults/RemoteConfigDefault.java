/*
 * Supplies a typed default; the fetch-failure fallback reuses getDefault unless a subclass
 * overrides it.
 */
package remoteconfig.defaults;

public abstract class RemoteConfigDefault<T> {

    public abstract T getDefault();

    public T getDefaultOnRcFetchFail() {
        return getDefault();
    }
}
