package ru.calvovel.android.banner

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.calvovel.android.core.models.banner.BannerEventDataDomain
import ru.calvovel.android.core.models.banner.BannerFromServerDomain

class BannerArrayTest {

    private fun banner(pos: Int) = BannerFromServerDomain(
        imageUrl = "img$pos", transitionLink = "link$pos",
        eventData = BannerEventDataDomain(campaignId = 1, bannerId = pos, appId = 1, placeSlug = "main"),
        advertisingMarking = null, bannerTitle = null
    ).apply { position = pos }

    @Test
    fun currentBannerIsRotatedToTheMiddle() {
        val banners = (0..4).map { banner(it) }.reversed()
        assertEquals(listOf(4, 0, 1, 2, 3), createBannerArray(banners, banners.first { it.position == 1 }).map { it.id })
        // without a current banner the first position is taken as current
        assertEquals(listOf(3, 4, 0, 1, 2), createBannerArray(banners, null).map { it.id })
    }

    @Test
    fun twoBannersOrFewerKeepTheirOrder() {
        val banners = listOf(banner(1), banner(0))
        assertEquals(listOf(1, 0), createBannerArray(banners, banners[0]).map { it.id })
    }
}
