/*
 * Dagger factory that builds a new CoreDialogImpl from eleven injected providers on each get call.
 * Ten providers are resolved right away inside get, in constructor order. The AppCompatDialog
 * provider is instead wrapped with DoubleCheck.lazy, so the dialog is created on first use and
 * then reused by that CoreDialogImpl. The constructor takes raw Factory and Provider parameters
 * and stores them into typed Provider fields by unchecked assignment. The PagesScope metadata only
 * describes the scope; this class does no caching itself, so each get returns a new instance.
 */
package xyz.dramenia.ui;

import androidx.appcompat.app.AppCompatDialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import feedback.shared.sdk.api.network.entities.CampaignInfo;
import feedback.shared.sdk.ui.dialogs.core.impl.CoreDialogImpl;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata("feedback.shared.sdk.di.scopes.PagesScope")
@QualifierMetadata
public final class CoreDialogFactory implements Factory {
    public final Provider<FeedbackActivityHelper> hostProvider;

    public final Provider<CampaignInfo> campaignInfoProvider;

    public final Provider<FeedbackTheme> themeProvider;

    public final Provider<CopyrightHolder> dialogViewModelProvider;

    public final Provider<FeedbackDialogState> scrollHandlerProvider;

    public final Provider<Dismissable> timerProvider;

    public final Provider<ImageStateHolder> imageLoaderProvider;

    public final Provider<SdkConfig> settingsProvider;

    /**
     * This is the only provider not resolved in get. Each built dialog gets its own memoizing lazy
     * wrapper around it.
     */
    public final Provider<AppCompatDialog> dialogProvider;

    public final Provider<FeedbackSubcomponent> dismissPolicyProvider;

    public final Provider<ClickableTextHandler> clockProvider;

    public CoreDialogFactory(Factory hostProvider,
                             Factory campaignInfoProvider, Factory themeProvider,
                             Provider dialogViewModelProvider,
                             Provider scrollHandlerProvider, Provider timerProvider,
                             Provider imageLoaderProvider, Factory settingsProvider,
                             Provider dialogProvider,
                             Factory dismissPolicyProvider,
                             Provider clockProvider) {
        this.hostProvider = hostProvider;
        this.campaignInfoProvider = campaignInfoProvider;
        this.themeProvider = themeProvider;
        this.dialogViewModelProvider = dialogViewModelProvider;
        this.scrollHandlerProvider = scrollHandlerProvider;
        this.timerProvider = timerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.settingsProvider = settingsProvider;
        this.dialogProvider = dialogProvider;
        this.dismissPolicyProvider = dismissPolicyProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // Arguments are passed by position in constructor order, so match each one by its
        // Provider's type rather than its field name; e.g. clockProvider supplies a
        // ClickableTextHandler.
        return new CoreDialogImpl(hostProvider.get(), campaignInfoProvider.get(), themeProvider.get(),
                dialogViewModelProvider.get(), scrollHandlerProvider.get(), timerProvider.get(),
                imageLoaderProvider.get(), settingsProvider.get(), DoubleCheck.lazy(dialogProvider), dismissPolicyProvider.get(),
                clockProvider.get());
    }
}
