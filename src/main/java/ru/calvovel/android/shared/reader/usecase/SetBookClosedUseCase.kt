/*
 * Removes one preference key, so no open-book hub id stays stored for the reader.
 */
package ru.calvovel.android.shared.reader.usecase

import ru.calvovel.android.core.preferences.LTPreferences

class SetBookClosedUseCase(
    private val prefs: LTPreferences
) {
    operator fun invoke() {
        prefs.remove("ru.calvovel.android.reader.open.book.hubid")
    }
}
