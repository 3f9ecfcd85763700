/*
 * Builds a CampaignComponent for one campaign and theme. The component reuses the parent
 * FeedbackComponent and gets a new FeedbackModule2 on each build.
 */
package xyz.dramenia.ui;

import dagger.internal.Preconditions;

import feedback.shared.sdk.api.network.entities.CampaignInfo;

public final class DialogComponentBuilder2 {
    public final FeedbackComponent component;

    public DialogComponentBuilder2(FeedbackComponent component) {
        this.component = component;
    }

    public final CampaignComponent build(CampaignInfo campaignInfo, FeedbackTheme theme) {
        // Both arguments are checked before anything is built, so a null throws
        // NullPointerException and no component is made.
        Preconditions.checkNotNull(campaignInfo);
        Preconditions.checkNotNull(theme);
        return new CampaignComponent(component, new FeedbackModule2(), campaignInfo, theme);
    }
}
