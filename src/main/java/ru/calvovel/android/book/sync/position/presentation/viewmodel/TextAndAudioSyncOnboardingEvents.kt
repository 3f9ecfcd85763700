/*
 * One-shot events for the text-and-audio sync onboarding; ForceDismiss is the only one.
 */
package ru.calvovel.android.book.sync.position.presentation.viewmodel

import ru.calvovel.android.core.mvvm.SingleLiveEvent

sealed interface TextAndAudioSyncOnboardingEvents {
    object ForceDismiss : SingleLiveEvent
}
