/*
 * Holds the repository and event logger providers that CampaignSessionFactoryImpl reads when
 * creating a CampaignSelector.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ProviderHolder {
    public ProviderHolder(Provider<CampaignRepository> repositoryProvider, Provider<EventLogger> settingsProvider) {

        super();
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Both fields are fixed at construction; settingsProvider supplies EventLogger instances.
     */
    public final Provider<CampaignRepository> repositoryProvider;
    public final Provider<EventLogger> settingsProvider;
}
