/*
 * Callback contract with three entry points: a campaign plus a BaseField callback, a campaign
 * alone, and loaded pages with their campaign and a multi-screen flag.
 */
package xyz.dramenia.ui;

import feedback.shared.sdk.api.network.entities.CampaignInfo;
import feedback.shared.sdk.api.network.entities.CampaignPagesResult;

import org.jetbrains.annotations.NotNull;

public interface CampaignCallback {
    void onCampaignWithCallback(@NotNull CampaignInfo campaignInfo, @NotNull BaseField callback);

    void onCampaign(@NotNull CampaignInfo campaignInfo);

    void onPagesLoaded(@NotNull CampaignPagesResult result, @NotNull CampaignInfo campaignInfo, boolean isMultiScreen);

}
