/*
 * Suspends while passing a per-section book count map straight to the repository, as given, with
 * no filtering or validation in this class.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import ru.calvovel.android.user.mybooks.domain.repository.MyBooksCountRepository
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType

class UpdateMyBooksCountUseCase(private val myBooksCountRepository: MyBooksCountRepository) {

    suspend operator fun invoke(sectionBookCount: Map<BookSectionType, Int>) {
        myBooksCountRepository.updateMyBooksCount(sectionBookCount)
    }

}
