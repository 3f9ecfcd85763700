/*
 * Declares the survey's data operations: loading grouped genre choices, loading art options for a
 * list of genre ids, and reading or sending a SurveyResult, each suspending and returning
 * NetworkFailure or a value through Either.
 */
package ru.calvovel.android.recommendationssurvey.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.recommendationssurvey.domain.models.SurveyArtOption
import ru.calvovel.android.recommendationssurvey.domain.models.SurveyGenreGroup
import ru.calvovel.android.recommendationssurvey.domain.models.SurveyResult

interface RecommendationsSurveyRepository {

    suspend fun getGenreOptions(): Either<NetworkFailure, List<SurveyGenreGroup>>

    suspend fun getArtOptions(genreIds: List<Long>): Either<NetworkFailure, List<SurveyArtOption>>

    suspend fun getSurveyResults(): Either<NetworkFailure, SurveyResult>

    /**
     * Succeeds with Unit, so the caller learns only whether sending worked.
     */
    suspend fun sendSurveyResults(result: SurveyResult): Either<NetworkFailure, Unit>
}
