/*
 * Banner-view event whose parameters are mostly fixed: name and source_internal always take the
 * companion constants, and the source property is null.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.getDigitValueByAnalyticsArtType

data class AppLandingBannerViewEvent(
    val bookType: AnalyticArtType,
    override val name: String = "banner_view"
): ConsumerAnalyticsEvent {
    companion object {
        @JvmField
        @Deprecated("")
        val BOOK_ADDITIONAL_MENU_SOURCE = "book_additional_menu"

        @JvmField
        @Deprecated("")
        val READER_BANNER_NAME = "landing_apps_reader"

        @JvmField
        @Deprecated("")
        val FORMAT_PARAM = "format"

        @JvmField
        @Deprecated("")
        val NAME_PARAM = "name"
    }

    override val asParams: Map<String, Any>
        get() {
            // The whole map is built here without calling super, so nothing from the source
            // property is included.
            return buildMap {
                put(NAME_PARAM, READER_BANNER_NAME)
                put("source_internal", BOOK_ADDITIONAL_MENU_SOURCE)

                // Format is added only when the art type maps to a digit value; otherwise the map
                // holds just name and source_internal.
                bookType.getDigitValueByAnalyticsArtType()?.let {
                    put(FORMAT_PARAM, it)
                }
            }
        }
    override val source: Source?
        get() = null
}
