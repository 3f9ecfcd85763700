/*
 * Calls loadMore each time an Idle state arrives, but only while the repository reports more data
 * and the current user has at least one operator subscription.
 */
package ru.calvovel.android.ralvifen.repository.subscr

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.State

class IdleLoadMoreCollector(private val repository: FlowableSubscRepository) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        if (value == Idle && repository.hasMore()) {
            val user = AccountManager.getInstance().user
            if (user != null && user.operatorSubscriptions != null && !user.operatorSubscriptions.isEmpty()) {
                repository.loadMore()
            }
        }
    }
}
