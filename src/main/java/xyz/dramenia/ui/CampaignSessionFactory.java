/*
 * Dagger assisted factory: callers supply the campaign list and event attributes, and the
 * remaining CampaignSelector constructor arguments come from injected providers.
 */
package xyz.dramenia.ui;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;

import feedback.shared.sdk.api.network.entities.Campaign;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface CampaignSessionFactory {
   @NotNull
   CampaignSelector create(@Assisted @NotNull List<Campaign> campaigns, @Assisted @NotNull EventAttributes attributes);
}
