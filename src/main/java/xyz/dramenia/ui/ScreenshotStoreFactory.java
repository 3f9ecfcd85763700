/*
 * Dagger factory that returns a new StringCache on every get call. The Singleton scope metadata
 * leaves any reuse to the component.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class ScreenshotStoreFactory implements Factory {
    public final FeatureModule module;

    public ScreenshotStoreFactory(FeatureModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // This call throws NullPointerException when the module is null, although the module is
        // not otherwise used.
        module.getClass();
        return (StringCache) Preconditions.checkNotNullFromProvides(new StringCache());
    }
}
