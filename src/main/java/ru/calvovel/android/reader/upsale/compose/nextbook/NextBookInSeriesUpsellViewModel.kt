package ru.calvovel.android.reader.upsale.compose.nextbook

import androidx.activity.j
import androidx.compose.foundation.text.n3_2
import androidx.lifecycle.ViewModel
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockNextBookInSeries
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks

internal class NextBookInSeriesUpsellViewModel(
    private val artId: Long,
    @JvmField internal val isAnyAudio: Boolean,
    @JvmField internal val sourceInternal: SourceInternal,
    private val homepageAnalytic: HomepageAnalytic,
    @JvmField internal val resourceProvider: ResourceProvider,
) : ViewModel() {
    /**
     * Not thread-safe; read only from the main thread by composition and the view event.
     */
    val homeTabBlocks: HomeTabBlocks by lazy(LazyThreadSafetyMode.NONE) {
        j(
            this,
            11
        ).invoke() as HomeTabBlocks
    }

    val contentBlock: ContentBlockNextBookInSeries by lazy(LazyThreadSafetyMode.NONE) {
        n3_2(this, 4).invoke() as ContentBlockNextBookInSeries
    }

    /**
     * Reports the view using the same block name and title that the screen displays.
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
