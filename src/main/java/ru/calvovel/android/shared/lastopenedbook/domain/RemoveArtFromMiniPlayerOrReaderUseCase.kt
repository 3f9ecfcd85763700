/*
 * Records book id 0 as opened, which the repository also persists.
 */
package ru.calvovel.android.shared.lastopenedbook.domain

class RemoveArtFromMiniPlayerOrReaderUseCase(private val repository: LastOpenedBookRepository) {
    operator fun invoke() {
        repository.setLastOpenedBook(0)
    }
}
