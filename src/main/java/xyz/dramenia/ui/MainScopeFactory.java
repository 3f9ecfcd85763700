/*
 * Dagger factory for a Named CoroutineScope on Dispatchers.Main. Each get builds a new scope, and
 * the Singleton metadata leaves reuse to the component.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
public final class MainScopeFactory implements Factory {
    public final FeatureModule module;

    public MainScopeFactory(FeatureModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // This call throws NullPointerException for a null module, although the module is not
        // otherwise used.
        module.getClass();
        // Dispatchers.Main needs a main dispatcher on the classpath; on Android that is the UI
        // thread, so work launched here runs there.
        return (CoroutineScope) Preconditions.checkNotNullFromProvides(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()));
    }
}
