/*
 * Exposes app bar expanded or collapsed changes from the shared author screen states holder.
 */
package ru.calvovel.android.author.domain

import kotlinx.coroutines.flow.Flow

class SubscribeToIsAppBarExpandedStateUseCase(private val authorScreenStatesHolder: AuthorScreenStatesHolder) {

    operator fun invoke(): Flow<Boolean> {
        return authorScreenStatesHolder.subscribeIsAppBarExpandedState()
    }
}
