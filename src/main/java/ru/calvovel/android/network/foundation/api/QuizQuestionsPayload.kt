/*
 * Wraps the quiz data object inside the response envelope.
 */
package ru.calvovel.android.network.foundation.api

import kotlinx.serialization.Serializable

@Serializable
data class QuizQuestionsPayload(
    val data: QuizDataDto
)
