/*
 * Reads the last opened book id from preferences, returning 0 when none is stored.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import ru.calvovel.android.core.preferences.LTPreferences

class GetLastBookOpenedUseCase(private val preferences: LTPreferences){
  operator fun invoke(): Long =
    preferences.getLong("ru.calvovel.android.reader.last.open.book.hubid", 0L)
}
