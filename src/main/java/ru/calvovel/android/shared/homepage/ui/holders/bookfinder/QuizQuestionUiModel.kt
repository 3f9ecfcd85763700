/*
 * Immutable, parcelable quiz question holding its text, its QuizQuestionQueries value and its
 * answer options.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import kotlinx.parcelize.Parcelize

/**
 * Everything here is read-only, so selecting an option means building a new option, a new list and
 * a copy of the question.
 */
@Stable
@Parcelize
data class QuizQuestionUiModel(
    val questionText: String,
    val questionQueryValue: QuizQuestionQueries,
    val options: PersistentList<QuestionOptionUiModel>
) : Parcelable
