/*
 * Builds the reader menu's item list from the bridge state. Only the isFragment flag is read, and
 * repeats of it are dropped. Each new value rebuilds the list from ReaderMenuItem.entries, which
 * is then held as a StateFlow in viewModelScope that starts as an empty list.
 */
package ru.calvovel.android.reader.readernew.additional.menu

import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.utils.stateInWhileSubscribed

@Stable
internal class ReaderMenuViewModel(bridge: ReaderBridge) : ViewModel() {

    /**
     * SEARCH is left out only while isFragment is true; otherwise every entry is kept in
     * declaration order. For example, flags false, false, true yield two lists, and only the
     * second lacks SEARCH.
     */
    val menuItems: StateFlow<ImmutableList<ReaderMenuItem>> = bridge.state
        .map { state -> state.isFragment }
        .distinctUntilChanged()
        .map { isFragment ->
            ReaderMenuItem.entries
                .filterNot { isFragment && it == ReaderMenuItem.SEARCH }
                .toImmutableList()
        }.stateInWhileSubscribed(
            scope = viewModelScope,
            initialValue = persistentListOf()
        )
}
