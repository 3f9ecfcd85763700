/*
 * Builds a fixed ArtListResponse for tests, describing an audio art that has not been purchased.
 * Only the id, the title and the sort date come from the caller. Every other field is a constant,
 * an empty list or null, so two calls with the same arguments produce equal content.
 */
package ru.calvovel.android.stubgenerator

import ru.calvovel.android.network.foundation.models.common.AlternativeVersionDto
import ru.calvovel.android.network.foundation.models.common.ArtAvailable
import ru.calvovel.android.network.foundation.models.common.ArtLabels
import ru.calvovel.android.network.foundation.models.common.ArtListResponse
import ru.calvovel.android.network.foundation.models.common.ArtPrices
import ru.calvovel.android.network.foundation.models.common.ArtRating
import ru.calvovel.android.network.foundation.models.common.ArtStatus
import ru.calvovel.android.network.foundation.models.common.ArtSubscriptionDescription
import ru.calvovel.android.network.foundation.models.common.ArtType

object ArtListResponseStubGenerator {
    /**
     * The title is built from the id, so artId 42 gives "ArtId: 42". The releaseDate argument only
     * reaches sortDate, and the releaseDate field is always the literal default string. labels
     * marks the art as audio with DRM, in line with ArtType.AUDIO and isDrmPrc.
     * alternativeVersions always holds one TEXT alternative with a fixed id.
     */
    fun getArtListResponse(artId: Long, releaseDate: String = "2016-11-02T13:00:00") = ArtListResponse(
        id = artId,
        title = "ArtId: $artId",
        artType = ArtType.AUDIO,
        isShowArt = false,
        year = 16,
        size = 508,
        duration = 570,
        serialName = null,
        lang = "ru",
        maxCharityId = 0,
        priceCharity = 0,
        persons = null,
        sortDate = releaseDate,
        stock = 0,
        isNew = false,
        isRecommended = false,
        status = ArtStatus.NOT_PURCHASED_BOOK,
        isLitmos = false,
        isDrmPrc = true,
        subscriptionDescription = ArtSubscriptionDescription.NO_SUBSCRIPTION,
        isBestseller = false,
        isNewOldifiedSeries = false,
        isAchievement = false,
        novelGroup = 0,
        available = ArtAvailable.AVAILABLE,
        releaseDate = "2016-11-02T13:00:00",
        rating = ArtRating(),
        prices = ArtPrices(),
        alottedToAdvertCompanyId = null,
        covers = emptyList(),
        hasPreorderPrc = false,
        isPreorder = false,
        dateFinishPreorder = "2011-01-01",
        labels = ArtLabels(isNewLabel = false, isAudio = true, isAudioSales = false, isDrm = true),
        monthlyRecommended = null,
        isArchive = false,
        isOneFile = null,
        isMoneyPresent = false,
        isPinReplaceDate = null,
        isFixed = null,
        alternativeVersions = listOf(AlternativeVersionDto(68871282L, ArtType.TEXT)),
        seqFragments = emptyList(),
        sections = emptyList(),
        adult = false,
        isRefund = false,
        genres = emptyList()
    )
}
