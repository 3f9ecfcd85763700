/*
 * UI states for the text-and-audio sync onboarding: Empty before content, Data holding the logo,
 * texts and don't-remind option, and three finish states.
 */
package ru.calvovel.android.book.sync.position.presentation.viewmodel

import androidx.annotation.DrawableRes

import ru.calvovel.android.core.mvvm.UIState

sealed class TextAndAudioSyncOnboardingState : UIState {

    object Empty : TextAndAudioSyncOnboardingState()

    data class Data(
        @DrawableRes val logoResId: Int,
        val title: String,
        val description: String,
        val goToButtonText: String,
        val backToButtonText: String,
        val dontRemindState: DontRemindState
    ) : TextAndAudioSyncOnboardingState()

    object FinishStateOpenBookCard : TextAndAudioSyncOnboardingState()
    /**
     * Carries the URL to open in another app; as a plain class it has no value equality, unlike
     * Data.
     */
    class FinishStateOpenBookCardInAnotherApp(val url: String) : TextAndAudioSyncOnboardingState()
    object FinishStateOpenAnotherVersion : TextAndAudioSyncOnboardingState()

    sealed class DontRemindState {
        object Enabled : DontRemindState()
        object Disabled : DontRemindState()
        object Hidden : DontRemindState()
    }
}
