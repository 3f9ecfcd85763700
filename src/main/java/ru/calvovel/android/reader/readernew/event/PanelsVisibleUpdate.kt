/*
 * Maps a UiSnapshot to a copy whose areSettingsShown equals the flag given at construction.
 */
package ru.calvovel.android.reader.readernew.event

import ru.calvovel.android.reader.readernew.contract.UiSnapshot

class PanelsVisibleUpdate(
    private val panelsVisible: Boolean,
) : (UiSnapshot) -> UiSnapshot {
    override fun invoke(snapshot: UiSnapshot) = snapshot.copy(areSettingsShown = panelsVisible)
}
