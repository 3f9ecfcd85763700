/*
 * Builds the two descriptors the upsell sheet renders and sends the view event that goes with
 * them. Both properties are lazy with no synchronization, so each is built on its first read and
 * must be read from a single thread. The view event reads homeTabBlocks, so sending it first also
 * builds that descriptor.
 */
package ru.calvovel.android.reader.upsale.compose.nextbook

import androidx.lifecycle.ViewModel
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.recommendations.NextBookInSeriesUrl
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockNextBookInSeries
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockType
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks
import ru.calvovel.android.strings.R

internal class NextBookInSeriesUpsellViewModel(
    private val artId: Long,
    @JvmField internal val isAnyAudio: Boolean,
    @JvmField internal val sourceInternal: SourceInternal,
    private val homepageAnalytic: HomepageAnalytic,
    @JvmField internal val resourceProvider: ResourceProvider,
) : ViewModel() {
    /**
     * For example, with isAnyAudio true the name is "upsale_audio"; with false it is
     * "upsale_text", and the title string follows the same choice.
     */
    val homeTabBlocks: HomeTabBlocks by lazy(LazyThreadSafetyMode.NONE) {
        // The block key and title follow the audio flag; deepLinkName and isMain keep their defaults.
        HomeTabBlocks(
            if (isAnyAudio) "upsale_audio" else "upsale_text",
            resourceProvider.getString(if (isAnyAudio) R.string.audio_book_upsell_title else R.string.text_book_upsell_title),
            null, sourceInternal, false
        )
    }

    /**
     * The URL comes from NextBookInSeriesUrl for artId, and the id is also passed in decimal form,
     * so artId 42 gives "42".
     */
    val contentBlock: ContentBlockNextBookInSeries by lazy(LazyThreadSafetyMode.NONE) {
        ContentBlockNextBookInSeries(
            "[Upsale] \u0421\u043b\u0435\u0434\u0443\u044e\u0449\u0430\u044f \u043a\u043d\u0438\u0433\u0430 \u0432 \u0441\u0435\u0440\u0438\u0438",
            resourceProvider.getString(R.string.upsell_next_book_series),
            ContentBlockType.NEXT_BOOK_IN_SERIES_BLOCK,
            NextBookInSeriesUrl.getUrl(artId), artId.toString()
        )
    }

    /**
     * Uses the same name and title that the sheet shows, so the analytics event and the visible
     * block always agree.
     */
    fun sendVitrinaViewEvent() {
        homepageAnalytic.sendTabView(
            homeTabBlocks.name,
            homeTabBlocks.title,
            sourceInternal,
            ""
        )
    }
}
