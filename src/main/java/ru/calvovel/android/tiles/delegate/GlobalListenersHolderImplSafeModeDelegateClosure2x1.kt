/*
 * Reacts to an adult content setting change by having the holder build an event, then sends it
 * tagged with the safe mode source.
 */
package ru.calvovel.android.tiles.delegate

import ru.calvovel.android.adultdialog.AdultContentManager

class GlobalListenersHolderImplSafeModeDelegateClosure2x1(
    private val impl: GlobalListenersHolderImpl
): AdultContentManager.Delegate {
    override fun onAdultContentSettingChanged(
        safeModeStateTransitionType: AdultContentManager.SafeModeStateTransitionType,
        suggestedAction: AdultContentManager.SuggestedAction
    ) {
        // Only the suggested action shapes the event; the transition type is not used.
        val event = impl.getSafeModeStateChangedEvent(suggestedAction)
        impl.sendEvent(event, EventSource.SafeModeStatus)
    }
}
