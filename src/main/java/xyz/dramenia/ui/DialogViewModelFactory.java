package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class DialogViewModelFactory implements Factory {
    public final FeatureModule module;

    public DialogViewModelFactory(FeatureModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // This call throws NullPointerException when the module is null. That keeps the module's
        // null check even though its value is not used.
        module.getClass();
        // checkNotNullFromProvides throws if the provided value were null.
        return (CopyrightHolder) Preconditions.checkNotNullFromProvides(new CopyrightHolder());
    }
}
