/*
 * Contract for per-source steps that return the NewsData unchanged or as an updated copy, given
 * string resources and the app configuration.
 */
package ru.calvovel.android.news.data.parser.source

import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.news.data.parser.NewsData

interface SourceTypeParser {
    fun parse(
        newsData: NewsData,
        resourceManager: ResourceManager,
        appConfiguration: AppConfiguration
    ): NewsData
}
