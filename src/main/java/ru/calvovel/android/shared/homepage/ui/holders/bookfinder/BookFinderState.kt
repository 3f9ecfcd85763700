/*
 * Models the book finder block as one of three parcelable states: a quiz with its questions and
 * current question index, loading, or the list of result arts.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder

import android.os.Parcelable

import androidx.compose.runtime.Stable

import kotlinx.collections.immutable.PersistentList
import kotlinx.parcelize.Parcelize

import ru.calvovel.android.slider.ArtSliderTileItem

@Stable
@Parcelize
sealed interface BookFinderState : Parcelable {
    @Stable
    data class Quiz(
        val questions: PersistentList<QuizQuestionUiModel>,
        val currentQuestionIndex: Int
    ) : BookFinderState

    @Stable
    data class ArtsByQuizResult(val arts: PersistentList<ArtSliderTileItem>) : BookFinderState

    @Stable
    data object LoadingArts : BookFinderState
}
