/*
 * Maps a UiSnapshot to a copy whose isListsShown equals the flag given at construction.
 */
package ru.calvovel.android.reader.readernew.event

import ru.calvovel.android.reader.readernew.contract.UiSnapshot

class ListsVisibleUpdate(
    private val listsVisible: Boolean,
) : (UiSnapshot) -> UiSnapshot {
    override fun invoke(snapshot: UiSnapshot) = snapshot.copy(isListsShown = listsVisible)
}
