/*
 * Builds a CampaignSelector from the caller's campaigns and attributes plus a repository and an
 * event logger taken from the ProviderHolder's two providers.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;

import feedback.shared.sdk.api.network.entities.Campaign;

import java.util.List;

@DaggerGenerated
public final class CampaignSessionFactoryImpl implements CampaignSessionFactory {
    public CampaignSessionFactoryImpl(ProviderHolder component) {

        super();
        this.component = component;
    }

    @Override
    public CampaignSelector create(List<Campaign> campaigns, EventAttributes attributes) {

        // Both providers are read anew on each create call rather than cached here.
        return new CampaignSelector(campaigns, attributes, this.component.repositoryProvider.get(),
                this.component.settingsProvider.get());
    }

    public final ProviderHolder component;
}
