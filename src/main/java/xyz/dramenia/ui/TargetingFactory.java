/*
 * Dagger assisted factory: the caller supplies a Targeting, and the other CampaignTriggerCheck
 * dependencies are injected.
 */
package xyz.dramenia.ui;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;

import feedback.shared.sdk.api.network.entities.Targeting;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface TargetingFactory {
   @NotNull
   CampaignTriggerCheck create(@Assisted @NotNull Targeting targeting);
}
