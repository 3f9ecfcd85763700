/*
 * Declares the one suspend call that loads book-finder quiz data from a URL, returning either a
 * NetworkFailure or the quiz data.
 */
package ru.calvovel.android.shared.homepage.domain.repository

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.QuizDataDomain

interface BookFinderQuizRepository {
    suspend fun getQuestions(url: String): Either<NetworkFailure, QuizDataDomain>
}
