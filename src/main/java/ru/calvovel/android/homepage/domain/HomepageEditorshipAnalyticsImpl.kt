/*
 * Turns homepage editorial-set interactions into analytics events. Each override builds a
 * string-keyed parameter map from its arguments and hands it, with a fixed event name, to the
 * injected AnalyticWrapper. Numeric ids are sent as decimal strings and source enums as their
 * analyticName. No method keeps state, so calls can come in any order.
 */
package ru.calvovel.android.homepage.domain

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.analytics.di.EditorialBookSource
import ru.calvovel.android.analytics.di.EditorialOpenedSource
import ru.calvovel.android.analytics.di.HomepageEditorshipAnalytics
import ru.calvovel.android.analytics.di.TabOpenedSource

@StabilityInferred(parameters = 0)
internal class HomepageEditorshipAnalyticsImpl(
    private val analyticWrapper: AnalyticWrapper,
) : HomepageEditorshipAnalytics {

    override fun trackBookOpenedFromEditorial(
        bookId: Long,
        editorialId: Long,
        editorialBookSource: EditorialBookSource,
    ) {
        // The set id goes under the same key the opened and sharing events use, so all three can
        // be matched on it. For example, bookId 42 in set 7 sends id_set "7" and id_book "42".
        analyticWrapper.trackEvent(
            EVENT_BOOK_VIEW,
            mapOf(
                ID_SET to editorialId.toString(),
                ID_BOOK to bookId.toString(),
                SOURCE to editorialBookSource.analyticName,
            ),
        )
    }

    override fun trackEditorialOpened(
        editorialId: Long,
        editorialOpenedSource: EditorialOpenedSource,
    ) {
        analyticWrapper.trackEvent(
            EVENT_OPENED,
            mapOf(
                SOURCE to editorialOpenedSource.analyticName,
                ID_SET to editorialId.toString(),
            ),
        )
    }

    /**
     * The id is reported under the same set-id key that the other events use for editorialId.
     */
    override fun trackSharing(id: Long) {
        analyticWrapper.trackEvent(
            EVENT_SHARE,
            mapOf(
                ID_SET to id.toString(),
            ),
        )
    }

    /**
     * Only the source is sent; no set id is attached.
     */
    override fun trackTabOpened(tabOpenedSource: TabOpenedSource) {
        analyticWrapper.trackEvent(
            EVENT_TAB_OPENED,
            mapOf(
                SOURCE to tabOpenedSource.analyticName,
            ),
        )
    }

    /**
     * The parameter keys are shared across events, while each event name is used by exactly one
     * method.
     */
    private companion object {
        const val SOURCE = "source"
        const val ID_BOOK = "id_book"
        const val ID_SET = "id_set"

        const val EVENT_TAB_OPENED = "editoral_section_view"
        const val EVENT_SHARE = "editoral_set_share"
        const val EVENT_OPENED = "editoral_set_view"
        const val EVENT_BOOK_VIEW = "editoral_set_book_view"
    }
}
