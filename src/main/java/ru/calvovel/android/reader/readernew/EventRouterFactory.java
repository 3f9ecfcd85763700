/*
 * Builds a ReaderEventRouter from the activity when invoked as a Kotlin Function0. Every argument
 * is read from the activity at call time, and each Lazy field is resolved with getValue, so those
 * dependencies are created on the first invocation rather than when the factory is constructed.
 * The finish and handleSyncAudioRequested callbacks are passed as references bound to the same
 * activity. Each invocation builds a new router.
 */
package ru.calvovel.android.reader.readernew;

import androidx.compose.foundation.layout.j;
import androidx.compose.foundation.text.input.internal.CaseNumberFunction0;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.event.ReaderEventRouter;

public final class EventRouterFactory implements Function0<ReaderEventRouter> {
    public final NewAdsReaderViewActivity activity;

    public EventRouterFactory(NewAdsReaderViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ReaderEventRouter invoke() {
        // Arguments must follow the ReaderEventRouter constructor order. interfaceVisibleState is
        // passed as the activity's own MutableState object, so the router and the activity share
        // one visibility value.
        return new ReaderEventRouter(
                this.activity,
                this.activity.getScope().getId(),
                this.activity.getReaderBook2(),
                this.activity.getReaderBridge(),
                this.activity.backgroundColorProvider.getValue(),
                this.activity.ttsController.getValue(),
                this.activity.listsScreenHost.getValue(),
                this.activity.readerPreferences.getValue(),
                this.activity.readerSettingsRepository.getValue(),
                this.activity.selectionHighlighter.getValue(),
                this.activity.readerSyncViewModel.getValue(),
                this.activity.downloadManager.getValue(),
                this.activity.appNavigator.getValue(),
                this.activity.bookRepository.getValue(),
                this.activity.interfaceVisibleState,
                this.activity.configurationProvider.getValue(),
                new j(this.activity, 3),
                new NewAdsReaderViewActivityEventRouterClosure2x1(0, this.activity, NewAdsReaderViewActivity.class,
                        "handleSyncAudioRequested", "handleSyncAudioRequested()V", 0),
                new NewAdsReaderViewActivityEventRouterClosure2x2(0, this.activity, NewAdsReaderViewActivity.class,
                        "finish", "finish()V", 0),
                new CaseNumberFunction0(this.activity, 7),
                this.activity.upsellNavigator.getValue(),
                this.activity.readerSettingsStore.getValue(),
                this.activity.syncStatusObserver.getValue()
        );
    }
}
