/*
 * Dagger factory that builds a new ImageLoader from a ContextProvider read on each get; the field
 * named stateProvider holds that ContextProvider.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class StateFactory implements Factory {
   public final Provider<ContextProvider> stateProvider;

   public StateFactory(Provider<ContextProvider> stateProvider) {
      this.stateProvider = stateProvider;
   }

   @Override
   public final Object get() {
      return new ImageLoader(this.stateProvider.get());
   }
}
