/*
 * Copies objectId and type from the map at messagesMap["obj_id"], where objectId is taken from its
 * "text" key, not from an "id" key.
 */
package ru.calvovel.android.news.data.parser.source

import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.news.data.parser.NewsData

class HandmadeParser : SourceTypeParser {
    override fun parse(
        newsData: NewsData,
        resourceManager: ResourceManager,
        appConfiguration: AppConfiguration
    ): NewsData {
        val objId = newsData.messagesMap["obj_id"] as? Map<*, *>
        val parsedNewsData = objId?.let {
            val responseType = it["type"] as? String
            val text = it["text"] as? String
            // Each value is trimmed. A missing or non-string value keeps the item's existing
            // field, and an obj_id that is not a map returns the item unchanged.
            newsData.copy(
                objectId = text?.trim { c -> c <= ' ' } ?: newsData.objectId,
                type = responseType?.trim { c -> c <= ' ' } ?: newsData.type
            )
        } ?: newsData
        return parsedNewsData
    }
}
