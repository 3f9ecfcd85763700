/*
 * Dagger factory that builds a FeedbackRepository from a ContextProvider, a ConfigStore, an
 * EventLogger and a CoroutineScope. stateProvider supplies the ContextProvider, binderProvider the
 * ConfigStore and sessionProvider the EventLogger. Each get call reads all four providers once and
 * returns a new repository; the factory itself keeps no instance.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class CoroutineBinderFactory implements Factory {
   public final Provider<ContextProvider> stateProvider;

   public final Provider<ConfigStore> binderProvider;

   public final Provider<EventLogger> sessionProvider;

   public final Provider<CoroutineScope> scopeProvider;

   public CoroutineBinderFactory(Provider<ContextProvider> stateProvider,
      Provider<ConfigStore> binderProvider,
      Provider<EventLogger> sessionProvider,
      Provider<CoroutineScope> scopeProvider) {
      this.stateProvider = stateProvider;
      this.binderProvider = binderProvider;
      this.sessionProvider = sessionProvider;
      this.scopeProvider = scopeProvider;
   }

   @Override
   public final Object get() {
      // The providers are read in the order of FeedbackRepository's constructor parameters, which
      // fixes the argument order.
      return new FeedbackRepository(this.stateProvider.get(), this.binderProvider.get(), this.sessionProvider.get(), this.scopeProvider.get());
   }
}
