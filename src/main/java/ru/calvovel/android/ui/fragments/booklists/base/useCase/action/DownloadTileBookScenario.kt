package ru.calvovel.android.ui.fragments.booklists.base.useCase.action

import ru.calvovel.android.analytic.manager.events.DownloadFileClick
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.downloader.book.DownloadBookScenario
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.viewholder.model.ArtContent

class DownloadTileBookScenario(
    private val downloadBookScenario: DownloadBookScenario,
) {
    suspend operator fun invoke(
        item: ArtContent,
        analyticsAction: DownloadFileClick.Action,
        sourceInternal: SourceInternal,
    ): EventHandledResult {
        // isFromTiles is always true, so this path also records the tile click; audio or podcast
        // items are flagged so the scenario can treat them as audio.
        downloadBookScenario(
            bookId = item.hubId,
            isAnyAudio = item.isAudioOrPodcast(),
            analyticsAction = analyticsAction,
            sourceInternal = sourceInternal,
            isFromTiles = true,
            bookType = item.bookInfo.getArtType(),
        )
        // Returned only after the download scenario's suspend call has finished, with no UI
        // effect.
        return EventHandledResult.Common()
    }
}
