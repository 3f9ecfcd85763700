/*
 * Per-dialog dependency graph nested under a CampaignComponent and its FeedbackComponent. From a
 * TransformDispatcher and DismissHandler supplied at build time, it wires the screen presenter,
 * logo and screenshot sources, dialog controllers, touch handling and several assisted factories,
 * mixing its own providers with those of the two parent graphs. The dialog provider and the
 * feedback dialog depend on each other, a cycle closed through a DelegateFactory that is filled in
 * last. inject then fills a DialogContainer or a ScreenshotField from these providers.
 */
package xyz.dramenia.ui;

import androidx.appcompat.app.AppCompatDialog;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import feedback.shared.sdk.ui.dialogs.core.impl.CoreDialogImpl;

import javax.inject.Provider;

public final class DialogComponent implements FeedbackSubcomponent {
    public final FeedbackComponent feedbackComponent;

    public final CampaignComponent campaignComponent;

    public final DialogComponent self = this;

    public Provider<ScreenPresenter> presenterProvider;

    public Provider<FeedbackLogoProvider> feedbackLogoProvider;

    public Provider<ScreenshotSource> screenshotProvider;

    public Factory transformDispatcherFactory;

    public Provider<DialogController> dialogController;

    public Provider<FeedbackTouchHandler> touchHandlerProvider;

    @SuppressWarnings("rawtypes")
    public DelegateFactory dialogDelegate;

    public Provider<CoreDialogImpl> coreDialogProvider;

    public Provider<AppCompatDialog> dialogProvider;

    public Factory screenControllerFactory;

    public Factory screenshotPreviewDialogFactory;

    public Factory campaignDialogFactory;

    public Factory screenStateFactory;

    public DialogComponent(FeedbackComponent feedbackComponentParam,
            CampaignComponent campaignComponentParam, FeedbackModule moduleParam,
            TransformDispatcher transformDispatcherInstance, DismissHandler dismissHandlerInstance) {
        this.feedbackComponent = feedbackComponentParam;
        this.campaignComponent = campaignComponentParam;
        initialize(moduleParam, transformDispatcherInstance, dismissHandlerInstance);

    }

    @Override
    public final ScreenStateFactory getEntryPoint() {
        // Returns the same ScreenStateFactoryImpl each time, because it is held by an
        // InstanceFactory built once in initialize.
        return (ScreenStateFactory) screenStateFactory.get();
    }

    public final void initialize(final FeedbackModule moduleParam,
            final TransformDispatcher transformDispatcherInstance,
            final DismissHandler dismissHandlerInstance) {
        // The dismiss handler is wrapped so it can be passed as a provider to the presenter
        // factory.
        Factory dismissHandlerFactory = InstanceFactory.create(dismissHandlerInstance);
        // The presenter mixes campaign-scoped providers (info, cursor, disposables, activity
        // holder) with feedback-scoped ones (string cache, session scope), so presenters in
        // dialogs of one campaign share that campaign's cursor and disposables.
        this.presenterProvider = DoubleCheck.provider(new ScreenPresenterFactory(
        campaignComponent.campaignInfoFactory, campaignComponent.settingsProvider, dismissHandlerFactory,
                campaignComponent.disposables, campaignComponent.viewStateProvider,
                feedbackComponent.stringCache, feedbackComponent.sessionScope));
        this.transformDispatcherFactory = InstanceFactory.create(transformDispatcherInstance);
        this.feedbackLogoProvider = DoubleCheck
                .provider(new FeedbackLogoFactory(feedbackComponent.activityTracker,
                        feedbackComponent.settingsWrapper));
        // The shared permissions factory is wrapped in its own DoubleCheck here, so its result is
        // cached separately for each DialogComponent.
        this.screenshotProvider = DoubleCheck.provider(new PagesComponentFactory(
                feedbackLogoProvider,
                DoubleCheck.provider(
                        PermissionsFactory.InstanceHolder.INSTANCE),
                feedbackComponent.activityTracker));
        // Created empty so that the AppCompatDialog provider can depend on the feedback dialog
        // before the feedback dialog's provider exists; calling get on it before setDelegate below
        // fails.
        this.dialogDelegate = new DelegateFactory<>();
        this.dialogProvider = DoubleCheck.provider(new AppCompatDialogFactory(moduleParam,
                dialogDelegate));
        // The component passes itself to the core dialog as an instance, so the core dialog can
        // reach this same graph.
        Factory selfFactory =
                InstanceFactory.create(self);
        this.coreDialogProvider = DoubleCheck
                .provider(new CoreDialogFactory(feedbackComponent.activityTracker,
                        campaignComponent.campaignInfoFactory, campaignComponent.configFactory,
                        feedbackComponent.copyrightHolder, presenterProvider,
                        transformDispatcherFactory, screenshotProvider,
                        feedbackComponent.settingsWrapper, dialogProvider,
                        selfFactory, feedbackComponent.clickableTextHandler));
        // The controller and the dialog factory both depend on coreDialogProvider, so they share
        // the one core dialog built for this component.
        this.dialogController = DoubleCheck
                .provider(new DialogControllerFactory(feedbackComponent.activityTracker,
                        coreDialogProvider));
        this.touchHandlerProvider = DoubleCheck.provider(
                new TouchHandlerFactory(feedbackComponent.activityTracker,
                        feedbackComponent.settingsWrapper));
        Provider dialogFactoryProvider = DoubleCheck.provider(
                new DialogFactory(feedbackComponent.activityTracker, coreDialogProvider,
                        touchHandlerProvider));
        // Closes the cycle. The delegate now resolves through a scoped FeedbackDialogFactory whose
        // controller and dialog factory lead back through coreDialogProvider to dialogProvider.
        // This must run after those providers exist and before any get on dialogDelegate.
        DelegateFactory.setDelegate(dialogDelegate, DoubleCheck.provider(
        new FeedbackDialogFactory(
                moduleParam, campaignComponent.campaignInfoFactory,
                dialogController,
                dialogFactoryProvider)));
        // These four assisted factories are each built once and share the activity tracker and
        // campaign theme config; InstanceFactory hands out the same object every time.
        this.screenControllerFactory = InstanceFactory.create(
                new ScreenControllerFactoryImpl(new ScreenControllerArgs(feedbackComponent.activityTracker,
                        campaignComponent.configFactory, dialogDelegate, feedbackLogoProvider,
                        touchHandlerProvider)));
        this.screenshotPreviewDialogFactory = InstanceFactory.create(
                new ScreenshotPreviewDialogFactoryImpl(new ScreenshotPreviewDialogArgs(
                        feedbackComponent.activityTracker, campaignComponent.configFactory)));
        this.campaignDialogFactory = InstanceFactory.create(
                new CampaignDialogFactoryImpl(new CampaignDialogArgs(
                        feedbackComponent.activityTracker, campaignComponent.configFactory)));
        this.screenStateFactory =
                InstanceFactory.create(
                        new ScreenStateFactoryImpl(new ScreenStateArgs(
                                feedbackComponent.activityTracker, campaignComponent.configFactory)));
    }

    public final void inject(DialogContainer container) {
        // The delegate yields the scoped instance produced by FeedbackDialogFactory, read back
        // here as a FeedbackDialog.
        container.feedbackDialog = (FeedbackDialog) dialogDelegate.get();
        container.campaignInfo = campaignComponent.campaignInfo;
        // The cursor and page results are the campaign-scoped instances, the same ones
        // CampaignComponent gives its presentation.
        container.pageCursor = campaignComponent.settingsProvider.get();
        container.pagesResult = campaignComponent.pagesResult.get();
        container.campaignCallback = feedbackComponent.campaignCallback.get();
        container.presenter = presenterProvider.get();
    }

    @Override
    public final void inject(ScreenshotField screenshotField) {
        // Each cast matches the object stored in the corresponding InstanceFactory in initialize;
        // for example, screenControllerFactory holds a ScreenControllerFactoryImpl.
        screenshotField.interactor = (ScreenControllerFactory) screenControllerFactory.get();
        screenshotField.pagesComponent =
                (ScreenshotPreviewDialogFactory) screenshotPreviewDialogFactory.get();
        screenshotField.presenter = (CampaignDialogFactory) campaignDialogFactory.get();
        screenshotField.progressTextHandler = feedbackComponent.clickableTextHandler.get();
        // activityHelper is read directly from the parent component's field rather than through a
        // provider.
        screenshotField.activityHelper = feedbackComponent.activityHelper;
    }
}
