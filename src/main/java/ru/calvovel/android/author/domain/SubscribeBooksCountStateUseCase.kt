/*
 * Exposes the author screen's book count updates from the shared states holder as a flow.
 */
package ru.calvovel.android.author.domain

import kotlinx.coroutines.flow.Flow

class SubscribeBooksCountStateUseCase(private val authorScreenStatesHolder: AuthorScreenStatesHolder) {

    operator fun invoke(): Flow<Int> {
        return authorScreenStatesHolder.subscribeBooksCountState()
    }
}
