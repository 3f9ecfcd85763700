/*
 * Collects the per-dialog inputs and creates a DialogComponent under a given feedback and campaign
 * graph; instances come from CampaignComponent.newDialogBuilder.
 */
package xyz.dramenia.ui;

import dagger.internal.Preconditions;

public final class DialogComponentBuilder {
    public final FeedbackComponent feedbackComponent;

    public final CampaignComponent campaignComponent;

    public final DialogComponent build(TransformDispatcher transformDispatcher,
            DismissHandler dismissHandler) {
        // Both arguments are checked up front, so a null fails here with a NullPointerException
        // rather than later inside the providers.
        Preconditions.checkNotNull(transformDispatcher);
        Preconditions.checkNotNull(dismissHandler);
        // Each build creates a fresh FeedbackModule and so an independent dialog graph with its
        // own scoped instances.
        return new DialogComponent(feedbackComponent,
                campaignComponent,
                new FeedbackModule(),
                transformDispatcher,
                dismissHandler);
    }

    public DialogComponentBuilder(FeedbackComponent feedbackComponent,
            CampaignComponent campaignComponent) {
        this.feedbackComponent = feedbackComponent;
        this.campaignComponent = campaignComponent;
    }
}
