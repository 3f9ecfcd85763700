/*
 * Component factory that builds a library version value whose version the extractor reads, at
 * creation time, from the container's Android Context.
 */
package app.libversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class LibraryVersionComponentFactory implements ComponentFactory {
    public final LibraryVersionComponent.VersionExtractor extractor;
    public final String name;

    public LibraryVersionComponentFactory(String name, LibraryVersionComponent.VersionExtractor extractor) {
        this.name = name;
        this.extractor = extractor;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // The context is fetched from the container on each call, so each created component runs
        // the extractor again.
        return new LibraryVersionValue(this.name, this.extractor.extract((Context) componentContainer.get(Context.class)));
    }
}
