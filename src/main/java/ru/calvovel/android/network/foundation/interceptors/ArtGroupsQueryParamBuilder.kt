/*
 * Adds art_groups query parameters to an outgoing URL builder, with the list chosen by the current
 * app configuration; URLs that already carry art_groups are left as they are.
 */
package ru.calvovel.android.network.foundation.interceptors

import okhttp3.HttpUrl
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class ArtGroupsQueryParamBuilder(private val appConfigurationProvider: AppConfigurationProvider) {

    companion object {
        private const val TEXT_ART_GROUP_ID = 1

        val audioArtGroups: List<Int> = listOf(2, 10, 11)

        val textArtGroups: Int
            get() = TEXT_ART_GROUP_ID

        private val textArtGroupIds = listOf(TEXT_ART_GROUP_ID)

        /**
         * Audio groups first, then the text group, giving 2, 10, 11, 1.
         */
        private val allArtGroups: List<Int> = audioArtGroups + textArtGroupIds
    }

    fun addQueries(originalHttpUrl: HttpUrl, newUrlBuilder: HttpUrl.Builder) =
        newUrlBuilder.apply {
            // The check is made on the original URL, not on the builder, so an art_groups value
            // the caller supplied is kept and nothing is added alongside it.
            if (!originalHttpUrl.queryParameterNames.contains("art_groups")) {
                val appConfiguration = appConfigurationProvider.getAppConfiguration()
                val artGroups =
                    when (appConfiguration) {
                        AppConfiguration.Listen -> audioArtGroups
                        AppConfiguration.Litres.Global,
                        AppConfiguration.Litres.Rus -> allArtGroups + listOf(12)
                        AppConfiguration.ReadFree -> textArtGroupIds
                    }
                // Each id becomes its own repeated parameter; for Litres.Rus this appends
                // art_groups=2, 10, 11, 1 and 12 in that order.
                artGroups.forEach { artGroup ->
                    addQueryParameter("art_groups", artGroup.toString())
                }
            }
        }
}
