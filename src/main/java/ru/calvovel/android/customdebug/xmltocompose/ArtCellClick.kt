/*
 * Closed set of click events an art cell can report. Only TripleDotAction carries data, the chosen
 * TilesActionType; the rest are singletons, so a when over ArtCellClick can be exhaustive.
 */
package ru.calvovel.android.customdebug.xmltocompose

import ru.calvovel.android.tiles.viewholder.model.TilesActionType

sealed interface ArtCellClick {
    data class TripleDotAction(
        val type: TilesActionType,
    ) : ArtCellClick

    data object Cell : ArtCellClick

    data object ListenCase : ArtCellClick

    data object StartDownload : ArtCellClick

    data object CancelDownload : ArtCellClick

    data object Favorite : ArtCellClick

    data object Open : ArtCellClick

    data object BookOfferConfirmed : ArtCellClick

    data object AudioFragment : ArtCellClick

    data object BiblioCancelRequest : ArtCellClick

    data object BiblioShowRejectReason : ArtCellClick
}
