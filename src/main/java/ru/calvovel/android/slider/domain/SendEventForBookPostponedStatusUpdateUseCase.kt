/*
 * Forwards a book's new postponed flag, keyed by book id, to PostponingBookEventHolder through a
 * suspending call.
 */
package ru.calvovel.android.slider.domain

import ru.calvovel.android.tiles.domain.PostponingBookEventHolder

class SendEventForBookPostponedStatusUpdateUseCase(
    private val postponingBookEventHolder: PostponingBookEventHolder,
) {
    suspend operator fun invoke(bookId: Long, isPostponed: Boolean) {
        postponingBookEventHolder.update(bookId, isPostponed)
    }
}
