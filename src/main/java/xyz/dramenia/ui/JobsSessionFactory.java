/*
 * Dagger factory that builds a CampaignsDbApi from a StateStore, an EventLogger, EventCallbacks, a
 * map from String keys to coroutine Jobs, and a CoroutineScope. Each get reads all five providers
 * once, in constructor parameter order, and returns a new CampaignsDbApi; the factory keeps no
 * instance itself.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class JobsSessionFactory implements Factory {
   public final Provider<StateStore> stateProvider;

   /**
    * sessionProvider supplies the EventLogger and resultsProvider the EventCallbacks.
    */
   public final Provider<EventLogger> sessionProvider;

   public final Provider<EventCallbacks> resultsProvider;

   public final Provider<Map<String, Job>> jobsProvider;

   public final Provider<CoroutineScope> scopeProvider;

   public JobsSessionFactory(Provider<StateStore> stateProvider,
      Provider<EventLogger> sessionProvider,
      Provider<EventCallbacks> resultsProvider,
      Provider<Map<String, Job>> jobsProvider,
      Provider<CoroutineScope> scopeProvider) {
      this.stateProvider = stateProvider;
      this.sessionProvider = sessionProvider;
      this.resultsProvider = resultsProvider;
      this.jobsProvider = jobsProvider;
      this.scopeProvider = scopeProvider;
   }

   @Override
   public final Object get() {
      return new CampaignsDbApi(this.stateProvider.get(), this.sessionProvider.get(), this.resultsProvider.get(), this.jobsProvider.get(), this.scopeProvider.get());
   }
}
