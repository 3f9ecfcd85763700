/*
 * Holds the immutable state of the webtoon chapter reader screen, including a pending page jump
 * that is either a target page or nothing.
 */
package ru.calvovel.android.webtoon.presentation.ui.screen

import androidx.compose.runtime.Immutable

@Immutable
data class WebtoonScreenState(
    val chapterId: Long,
    val webtoonId: Long,
    val chapterTitle: String,
    val pageToJump: PageToJump,
    val showAlertDialog: Boolean,
    val deviceName: String?,
    val isLoading: Boolean,
    val totalPages: Int,
) {
    @Immutable
    sealed interface PageToJump {
        /**
         * Carries the page to scroll to; None means no jump is pending.
         */
        data class NeedJump(val page: Int) : PageToJump

        data object None : PageToJump
    }
}
