/*
 * Supplies a Refreshable for dependency injection: each get asks the provider for a
 * CampaignManagerHelper and returns that helper's campaignRefreshable.
 */
package xyz.dramenia.ui

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class CampaignHelperFactory(
    val module: FeatureModule,
    val helperProvider: Provider<CampaignManagerHelper>
) : Factory<Refreshable> {

    override fun get(): Refreshable {
        val helper: CampaignManagerHelper = helperProvider.get()
        val refreshable: Refreshable = helper.campaignRefreshable
        // Dagger's check throws if the helper returns null, so a null Refreshable never enters the
        // graph.
        return Preconditions.checkNotNullFromProvides(refreshable)
    }
}
