/*
 * Drives a text/audio sync onboarding screen from one optional entry source. setupData either
 * emits ForceDismiss when there is no source or sets a Data state holding a logo, localized texts
 * and the state of the don't-remind option. User actions send analytics only when the source has
 * both an art type and an availability flag. The don't-remind choice is saved on the io
 * dispatcher, and the go-to button produces a finish state, sometimes after navigating to a book
 * card. The source's type, through isTextBook, picks the logo, the strings and the result key
 * together.
 */
package ru.calvovel.android.book.sync.position.presentation.viewmodel

import kotlinx.coroutines.withContext
import ru.calvovel.android.book.sync.position.R
import ru.calvovel.android.book.sync.position.api.external.entity.EntrySource
import ru.calvovel.android.book.sync.position.api.external.entity.EntrySourceBehaviour
import ru.calvovel.android.book.sync.position.domain.IsShownSyncOnboardingUseCase
import ru.calvovel.android.book.sync.position.domain.SetIsShownSyncOnboardingUseCase
import ru.calvovel.android.book.sync.position.domain.TextAudioSyncAnalytics
import ru.calvovel.android.book.sync.position.presentation.viewmodel.TextAndAudioSyncOnboardingEvents.ForceDismiss
import ru.calvovel.android.book.sync.position.presentation.viewmodel.TextAndAudioSyncOnboardingState.Data
import ru.calvovel.android.book.sync.position.presentation.viewmodel.TextAndAudioSyncOnboardingState.DontRemindState
import ru.calvovel.android.book.sync.position.presentation.viewmodel.TextAndAudioSyncOnboardingState.Empty
import ru.calvovel.android.book.sync.position.presentation.viewmodel.TextAndAudioSyncOnboardingState.FinishStateOpenAnotherVersion
import ru.calvovel.android.book.sync.position.presentation.viewmodel.TextAndAudioSyncOnboardingState.FinishStateOpenBookCard
import ru.calvovel.android.book.sync.position.presentation.viewmodel.TextAndAudioSyncOnboardingState.FinishStateOpenBookCardInAnotherApp
import ru.calvovel.android.book.sync.position.wrapper.TextBookLauncherWrapper
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.strings.R as StringsR

class TextAndAudioSyncOnboardingViewModel(
    val entrySource: EntrySource?,
    val resourceManager: ResourceManager,
    val isShownSyncOnboardingUseCase: IsShownSyncOnboardingUseCase,
    val setIsShownSyncOnboardingUseCase: SetIsShownSyncOnboardingUseCase,
    val textAudioSyncAnalytics: TextAudioSyncAnalytics,
    val configurationProvider: AppConfigurationProvider,
    val appNavigator: AppNavigator,
    val textBookLauncherWrapper: TextBookLauncherWrapper,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider
): BaseViewModel<TextAndAudioSyncOnboardingState>() {

    override fun createInitialState(): TextAndAudioSyncOnboardingState = Empty

    fun setupData() {
        launch(coroutineDispatcherProvider.ui()) {
            if (entrySource == null) {
                // With no source no state is ever set, so the state stays Empty while the screen
                // is told to close.
                shootEvent(ForceDismiss)
                return@launch
            }
            val logo = resolveLogo()
            // resolveTextOrAudio returns its second argument for a text book, so a text book gets
            // book_synced_with_audio as its title and any other source gets book_synced_with_text.
            val title = resolveTextOrAudio(StringsR.string.book_synced_with_text, StringsR.string.book_synced_with_audio)
            // The argument order is reversed here compared with the title call, so a text book,
            // which takes the second argument, shows the explanation string named for text.
            val description = resolveTextOrAudio(StringsR.string.book_sync_explanation_for_audio_onboarging, StringsR.string.book_sync_explanation_for_text)
            val goToButtonText =
                resolveTextOrAudio(StringsR.string.book_details_to_sync_text_version, StringsR.string.book_go_to_audio_onboarging)
            val backToButtonText = resourceManager.getString(StringsR.string.reader_label_button_cancel)
            // This may suspend while the stored flag is read, which is why setupData runs inside a
            // coroutine.
            val dontRemindState = getCurrentDontRemindState()
            val data = Data(logo, title, description, goToButtonText, backToButtonText, dontRemindState)
            setState(data)
        }
    }

    fun isTextBook(): Boolean {
        // A null source counts as not a text book, so it falls into the audio-side choices in the
        // other methods.
        return entrySource != null && entrySource.type == 0
    }

    fun getKeyForOnboardingResult(): String {
        // The caller uses this key to tell a text-book result apart from an audio-book result.
        return if (isTextBook()) {
            "arg_text_book_synchronized_action"
        } else {
            "arg_audio_book_synchronized_action"
        }
    }

    fun onOnboardingOpened() {
        val artType = entrySource?.artType
        val artAvailable = entrySource?.isAvailable
        val placeInternal = when {
            isTextBook() -> SourceInternal.SynchroReader
            else -> SourceInternal.SynchroPlayer
        }
        // The event is sent only when both values are present; otherwise opening is not tracked at
        // all.
        if (artType != null && artAvailable != null) {
            textAudioSyncAnalytics.onboardingOpened(artType, artAvailable, placeInternal)
        }
    }

    fun onDontShowStateChanged(dontShowEnabled: Boolean) {
        // The analytics call happens only when the option is being turned on and both artType and
        // isAvailable are non-null, while saving below happens in every case.
        entrySource?.artType?.let { artType ->
            entrySource.isAvailable?.also { artAvailable ->
                if (dontShowEnabled) {
                    textAudioSyncAnalytics.onboardingDisableClicked(artType, artAvailable)
                }
            }
        }
        launch(coroutineDispatcherProvider.io()) {
            // Both true and false are written, so unchecking the option also stores the new value.
            setIsShownSyncOnboardingUseCase(dontShowEnabled)
            withContext(coroutineDispatcherProvider.ui()) {
            }
        }
    }

    fun onGoToAnotherSyncVersionClicked() {
        entrySource?.artType?.let { artType ->
            entrySource.isAvailable?.also { artAvailable ->
                textAudioSyncAnalytics.onboardingGoToAnotherVersionClicked(artType, artAvailable)
            }
        }
        launch(coroutineDispatcherProvider.ui()) {
            // With a null source the state stays unchanged; otherwise the computed finish state is
            // set on the ui dispatcher.
            entrySource?.let { data ->
                val state = getStateForCurrentEntrySource(data)
                setState(state)
            }
        }
    }

    fun onReturnToCurrentSourceClicked() {
        val artType = entrySource?.artType
        val artAvailable = entrySource?.isAvailable
        if (artType != null && artAvailable != null) {
            textAudioSyncAnalytics.onboardingClosedByUser(artType, artAvailable)
        }
    }

    private suspend fun getCurrentDontRemindState(): DontRemindState {
        // A showDontRemind that is null or false hides the option without reading storage at all.
        if (entrySource?.showDontRemind != true) {
            return DontRemindState.Hidden
        }
        // A stored true shows the option as Enabled, and false shows it as Disabled.
        return if (isShownSyncOnboardingUseCase()) {
            DontRemindState.Enabled
        } else {
            DontRemindState.Disabled
        }
    }

    private fun getStateForCurrentEntrySource(source: EntrySource): TextAndAudioSyncOnboardingState {
        return when (val entrySourceBehaviour = source.entrySourceBehaviour) {
            EntrySourceBehaviour.SyncBookTextAudio -> FinishStateOpenAnotherVersion
            is EntrySourceBehaviour.OpenBookCard -> {
                val appConfiguration = configurationProvider.appConfiguration
                // The deeplink is built before the branch, so it is requested even when the in-app
                // card path is taken.
                val finishStateOpenBookCardInAnotherApp = FinishStateOpenBookCardInAnotherApp(
                    textBookLauncherWrapper.getAppsflyerDeeplink(entrySourceBehaviour.artId)
                )
                // If either configuration flag is set, the user is sent to another app. Otherwise
                // navigation to the book card happens here as a side effect, before
                // FinishStateOpenBookCard is returned.
                if (appConfiguration.isListen || appConfiguration.isReadFree) {
                    finishStateOpenBookCardInAnotherApp
                } else {
                    appNavigator.openBookCardFragment(entrySourceBehaviour.artId, false, SourceInternal.SynchroBookCard, null)
                    FinishStateOpenBookCard
                }
            }
        }
    }


    /**
     * A text book gets the audio-sync logo and every other source, including a null one, gets the
     * text-sync logo.
     */
    private fun resolveLogo(): Int {
        return if (isTextBook()) {
            R.drawable.ic_logo_audio_sync
        } else R.drawable.ic_logo_text_sync
    }

    private fun resolveTextOrAudio(textRes: Int, audioRes: Int) =
        resourceManager.getString(
            when {
                isTextBook() -> audioRes
                else -> textRes
            }
        )

}
