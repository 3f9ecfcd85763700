/*
 * Response envelope for quiz questions: a numeric status plus a typed payload, built on the shared
 * BaseResponse generic.
 */
package ru.calvovel.android.network.foundation.api

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class QuizQuestionsDto(
    override val status: Int,
    override val payload: QuizQuestionsPayload,
): BaseResponse<QuizQuestionsPayload>()
