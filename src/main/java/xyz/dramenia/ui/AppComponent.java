/*
 * Root dependency graph for the SDK. From an Application, app id, settings, and event and log
 * listeners, it wires providers for the theme wrapper and the FeedbackSdk instance, then fills
 * those into a FeedbackImpl on inject. The constructor keeps the raw arguments for direct handout
 * and calls initialize, which builds the providers in dependency order.
 */
package xyz.dramenia.ui;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AppComponent implements SdkComponent {
    public final Application applicationRef;
    public final EventsListenerBridge eventsListener;
    public final FeedbackLogListener logListenerRef;
    public final SettingsWrapper settingsWrapperRef;

    public Factory application;

    public Factory appId;

    public Factory eventsListenerBridgeFactory;

    public Factory logListener;

    public Factory settingsWrapper;

    public Provider<ThemeWrapper> themeWrapper;

    public Provider<FeedbackSdk> feedbackSdk;

    public AppComponent(ThemeModule themeModule, Application application, String appId,
            SettingsWrapper settingsWrapper, EventsListenerBridge eventsListener,
            FeedbackLogListener logListener) {
        this.applicationRef = application;
        this.eventsListener = eventsListener;
        this.logListenerRef = logListener;
        this.settingsWrapperRef = settingsWrapper;
        initialize(themeModule, application, appId, settingsWrapper, eventsListener, logListener);
    }

    public final void initialize(final ThemeModule themeModule, final Application application,
            final String appId, final SettingsWrapper settingsWrapper,
            final EventsListenerBridge eventsListenerBridge,
            final FeedbackLogListener logListenerBridge) {
        this.application = InstanceFactory.create(application);
        this.appId = InstanceFactory.create(appId);
        // DoubleCheck makes the theme wrapper a lazily created singleton within this component, so
        // inject hands every FeedbackImpl the same instance.
        this.themeWrapper = DoubleCheck.provider(new ThemeFactory(themeModule));

        this.settingsWrapper = InstanceFactory.create(settingsWrapper);
        this.eventsListenerBridgeFactory = InstanceFactory.create(eventsListenerBridge);
        this.logListener = InstanceFactory.create(logListenerBridge);

        // This intermediate provider must exist before SdkInstanceFactory because it is passed
        // into it; it is kept only as a local.
        Provider resources = DoubleCheck.provider(
                new FeedbackSdkFactory(themeModule, this.application, this.settingsWrapper));
        this.feedbackSdk = DoubleCheck.provider(
                new SdkInstanceFactory(themeModule, this.application, this.appId, themeWrapper,
                        this.settingsWrapper, eventsListenerBridgeFactory, logListener, resources));
    }

    public final Application getApplication() {
        return applicationRef;
    }

    public final void inject(FeedbackImpl impl) {
        // The first inject call triggers creation of the FeedbackSdk and its dependencies; later
        // calls reuse that instance.
        impl.feedbackSDK = feedbackSdk.get();
        // The listener, log listener and settings are given out directly from the constructor
        // arguments, not through their factories.
        impl.campaignListenerWrapper = eventsListener;
        impl.logListenerWrapper = logListenerRef;
        impl.settingsWrapper = settingsWrapperRef;
        impl.themeWrapper = themeWrapper.get();
    }

}
