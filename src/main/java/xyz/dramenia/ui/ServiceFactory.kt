/*
 * Builds a ConfigStore for Dagger by taking one instance from each of six providers and passing
 * them to the constructor in declared order. Each get call asks every provider again, so whether
 * instances are shared depends on the bindings behind those providers.
 */
package xyz.dramenia.ui

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
class ServiceFactory(
  val module: FeatureModule,
  val networkApiProvider: Provider<ContextProvider>,
  val logEventsProvider: Provider<EventLogger>,
  val settingsProvider: Provider<SdkConfig>,
  val requestsDbApiProvider: Provider<LabelsHolder>,
  val campaignsDbApiProvider: Provider<CampaignsDbApi>,
  val copyrightHelperProvider: Provider<CopyrightHolder>
) : Factory<ConfigStore> {

  override fun get(): ConfigStore {
    val networkApi = networkApiProvider.get()
    val logEvents = logEventsProvider.get()
    val settings = settingsProvider.get()
    val requestsDbApi = requestsDbApiProvider.get()
    val campaignsDbApi = campaignsDbApiProvider.get()
    val copyrightHelper = copyrightHelperProvider.get()
    // checkNotNullFromProvides throws if the constructed value is null; otherwise it returns the
    // value.
    return Preconditions.checkNotNullFromProvides(
      ConfigStore(networkApi, logEvents, settings, requestsDbApi, campaignsDbApi, copyrightHelper)
    )
  }
}
