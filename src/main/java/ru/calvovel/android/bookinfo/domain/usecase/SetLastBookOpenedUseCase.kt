/*
 * Stores a book id under the same preference key that GetLastBookOpenedUseCase reads.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import ru.calvovel.android.core.preferences.LTPreferences

class SetLastBookOpenedUseCase(private val preferences: LTPreferences) {
    operator fun invoke(bookId: Long) {
        preferences.putLong("ru.calvovel.android.reader.last.open.book.hubid", bookId)
    }
}
