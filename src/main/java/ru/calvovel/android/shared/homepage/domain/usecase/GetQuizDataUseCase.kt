/*
 * Passes the URL straight to BookFinderQuizRepository.getQuestions and returns its Either of
 * failure or quiz data unchanged.
 */
package ru.calvovel.android.shared.homepage.domain.usecase

import ru.calvovel.android.shared.homepage.domain.repository.BookFinderQuizRepository

class GetQuizDataUseCase(
    private val bookFinderQuizRepository: BookFinderQuizRepository
) {
    suspend operator fun invoke(url: String) = bookFinderQuizRepository.getQuestions(url)
}
