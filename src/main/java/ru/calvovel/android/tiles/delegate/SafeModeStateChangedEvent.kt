/*
 * Safe mode change events, sent as GlobalEvent values, each naming the reaction needed.
 */
package ru.calvovel.android.tiles.delegate

sealed interface SafeModeStateChangedEvent : GlobalEvent {
    /**
     * Only this case carries data: whether safe mode is unspecified or enabled.
     */
    data class NeedRefresh(val isSafeModeUnspecifiedOrEnabled: Boolean) : SafeModeStateChangedEvent
    data object NeedOnlyRedrawWithLimitations : SafeModeStateChangedEvent
    data object NoActionNeeded : SafeModeStateChangedEvent
    data object NeedOnlyRedrawWithNoLimitations : SafeModeStateChangedEvent
}
