package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

/** A new book in the player reloads its whole-book position into the player state. */
internal class BookInPlayerCollector(
    private val viewModel: PlayerViewModel,
) : FlowCollector<DetailedBookDomain> {
    override suspend fun emit(value: DetailedBookDomain) {
        ContentPositionLoader(viewModel)()
    }
}
