/*
 * Dagger factory that builds a StateStore from the Context returned by its provider. Each get call
 * in this class creates a new StateStore; the class itself does no caching despite its Singleton
 * scope metadata.
 */
package xyz.dramenia.ui;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class ContextFactory implements Factory {
    @Override
    public Object get() {

        Context context = this.contextProvider.get();
        return new StateStore(context);
    }

    public final Provider<Context> contextProvider;

    public ContextFactory(Factory contextProvider) {

        super();
        this.contextProvider = contextProvider;
    }
}
