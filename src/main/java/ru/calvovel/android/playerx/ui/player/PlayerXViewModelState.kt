/*
 * Models the player screen's UI states: an initial state, a data state carrying the book plus
 * optional cover URL and price config, and an empty state.
 */
package ru.calvovel.android.playerx.ui.player

import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig

sealed class PlayerXViewModelState : UIState {

	object InitialState : PlayerXViewModelState()

	data class DataState(
		val bookPlayerX: BookPlayerX,
		val hqCover: String?,
		val priceButtonConfig: PriceButtonConfig?,
	): PlayerXViewModelState()

	object EmptyState : PlayerXViewModelState()
}
