/*
 * Declares the analytics calls the player makes: opening, generic named player events, marking an
 * audiobook as read, Android Auto connection, fragment end and listened seconds. Implementations
 * choose which tracker receives each event and how parameters are encoded.
 */
package ru.calvovel.android.playerx.analytics.player

import ru.calvovel.android.core.models.BookType
import ru.calvovel.android.core.models.NetworkType
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.player.shared.domain.models.TotalContentPosition

interface PlayerAnalytics {
    fun trackPlayerOpen(
        bookId: String,
        bookType: BookType,
        isFreeFragment: Boolean,
        networkType: NetworkType,
        sourceInternal: SourceInternal?,
        isDraft: Boolean,
    )

    /**
     * additionalParams are added on top of the defaults, and excludeParamsFromDefault names
     * default keys to drop before that.
     */
    fun trackPlayerEvent(
        playerEvent: String,
        bookObject: BookPlayerX,
        speed: Float,
        totalContentPosition: TotalContentPosition?,
        additionalParams: Map<String, String>,
        excludeParamsFromDefault: Set<String>
    )

    fun trackAudioBookFinished(artType: AnalyticArtType, bookId: Long)

    fun trackAndroidAutoConnected()

    fun trackPlayerFragmentEnd(bookId: Long)

    fun trackSelveNix(bookId: Long, seconds: Int, artType: AnalyticArtType)
}
