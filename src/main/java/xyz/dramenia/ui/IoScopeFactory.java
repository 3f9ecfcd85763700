/*
 * Dagger factory for a Named CoroutineScope on Dispatchers.IO. Each get builds a new scope, and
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
public final class IoScopeFactory implements Factory {
    public final FeatureModule module;

    public IoScopeFactory(FeatureModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // This call throws NullPointerException for a null module, although the module is not
        // otherwise used.
        module.getClass();
        // CoroutineScope adds a new Job when the context has none, so cancelling one returned
        // scope does not cancel another.
        return (CoroutineScope) Preconditions.checkNotNullFromProvides(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    }
}
