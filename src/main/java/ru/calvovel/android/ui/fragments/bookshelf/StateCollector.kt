/*
 * Forwards each emitted value, cast to State, to the view model's _state through postValue.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ralvifen.models.State

class StateCollector<T>(private val model: BookShelfFilterViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        model._state.postValue(value as State)
    }
}
