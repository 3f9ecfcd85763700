/*
 * Retrofit interface that fetches quiz questions from a URL given on each call.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.http.GET
import retrofit2.http.Url

interface BookFinderQuizQuestionsApi {
    @GET
    suspend fun getQuestions(
        @Url url: String
    ): QuizQuestionsDto
}
