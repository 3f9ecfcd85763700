/*
 * Screen events: replace the header item, possibly with null, or show the web prolong dialog.
 */
package ru.calvovel.android.abonementexclusives.presentation

sealed interface BelverexExclusivesEvent {
    data class UpdateHeader(val headerItem: BelverexExclusivesHeaderAdapterItem?): BelverexExclusivesEvent
    data object ShowPrologOnWebsiteDialog: BelverexExclusivesEvent
}
