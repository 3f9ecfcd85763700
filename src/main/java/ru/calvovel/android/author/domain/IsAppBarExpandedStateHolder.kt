package ru.calvovel.android.author.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * State holder for storing whether the top panel is expanded
 */
class IsAppBarExpandedStateHolder {
    /**
     * No replay and no buffer, so emit suspends until collectors take the value and a subscriber
     * sees only updates made after it starts collecting.
     */
    private val appBarExpandedFlow = MutableSharedFlow<Boolean>()

    internal fun subscribe(): Flow<Boolean> = appBarExpandedFlow

    suspend fun update(isAppBarExpanded: Boolean) {
        appBarExpandedFlow.emit(isAppBarExpanded)
    }
}
