/*
 * Per-campaign dependency graph that hangs off a FeedbackComponent. It holds one CampaignInfo and
 * theme, builds campaign-scoped singletons (disposables, page cursor, page results, activity
 * holder) and injects them, together with parent-graph objects, into a CampaignPresentation. It
 * also hands out DialogComponentBuilder instances that reference this component, so dialog graphs
 * see the same campaign-scoped instances.
 */
package xyz.dramenia.ui;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import feedback.shared.sdk.api.network.entities.CampaignInfo;
import feedback.shared.sdk.api.network.entities.CampaignPagesResult;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CampaignComponent {
    public final FeedbackComponent feedbackComponent;

    public final CampaignInfo campaignInfo;

    public final CampaignComponent self = this;

    public Provider<CompositeDisposable> disposables;

    public Factory campaignInfoFactory;

    public Provider<PageCursor> settingsProvider;

    public Provider<CampaignPagesResult> pagesResult;

    public Provider<ActivityHolder> viewStateProvider;

    public Factory configFactory;

    public CampaignComponent(
            FeedbackComponent feedbackComponentParam, CampaignModule moduleParam,
            CampaignInfo campaignInfo, FeedbackTheme feedbackTheme) {
        this.feedbackComponent = feedbackComponentParam;
        this.campaignInfo = campaignInfo;
        initialize(moduleParam, campaignInfo, feedbackTheme);
    }

    public final DialogComponentBuilder newDialogBuilder() {
        return new DialogComponentBuilder(feedbackComponent, self);
    }

    public final void initialize(
            final CampaignModule moduleParam,
            final CampaignInfo campaignInfoInstance,
            final FeedbackTheme feedbackTheme) {
        this.disposables = DoubleCheck.provider(new CompositeDisposableFactory(moduleParam));
        this.campaignInfoFactory = InstanceFactory.create(campaignInfoInstance);
        // The page cursor and the page results are both derived from the same CampaignInfo
        // instance factory, and DoubleCheck keeps one of each per component.
        this.settingsProvider =
                DoubleCheck.provider(
                        new PageCursorFactory(moduleParam, campaignInfoFactory));
        this.pagesResult =
                DoubleCheck.provider(
                        new CampaignPagesResultFactory(moduleParam, campaignInfoFactory));
        this.viewStateProvider = DoubleCheck.provider(new ActivityHolderFactory(moduleParam));
        this.configFactory = InstanceFactory.create(feedbackTheme);
    }

    public final void inject(CampaignPresentation presentation) {
        presentation.disposables = disposables.get();
        // Resolved without being assigned.
        settingsProvider.get();
        // Calling get on these DoubleCheck providers creates their scoped instances now, so later
        // injections through DialogComponent receive the same already-built objects.
        pagesResult.get();
        // campaignCallback and eventLogger come from the parent FeedbackComponent and are shared
        // by every campaign under it.
        presentation.campaignCallback = feedbackComponent.campaignCallback.get();
        presentation.viewState = viewStateProvider.get();
        presentation.repository = feedbackComponent.eventLogger.get();
    }
}
