/*
 * Turns an urgent message's book map into a book entry. Any string id is trimmed and set as
 * objectId with type "b", and a preorder text may replace the item's text. Without a string id,
 * the item is returned unchanged.
 */
package ru.calvovel.android.news.data.parser.source

import java.util.Locale
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.news.R
import ru.calvovel.android.news.data.parser.NewsData

class UrgentMessageParser : SourceTypeParser {
    override fun parse(
        newsData: NewsData,
        resourceManager: ResourceManager,
        appConfiguration: AppConfiguration
    ): NewsData = with(newsData.book) {
        val objectId = this["id"] as? String
        val parsedNewsData = objectId?.let { id ->
            val newObjectId = id.trim { it <= ' ' }

            // Text is only rewritten when forcedMessage has a "beginning-sales" key; otherwise
            // only objectId and type change.
            if (newsData.forcedMessage.containsKey("beginning-sales")) {
                // A missing author name is formatted as an empty string.
                val authorName: String = this["author-name-rodit"] as? String ?: ""
                val memValue = this["mem"]
                // Under AppConfiguration.Listen, a string mem other than "audio" in any case keeps
                // the old text. A mem of "AUDIO", or a non-string mem, still reaches the text
                // branch.
                if (appConfiguration == AppConfiguration.Listen && memValue is String
                    && !memValue.equals("audio", ignoreCase = true)
                ) {
                    newsData.copy(
                        objectId = newObjectId,
                        type = "b"
                    )
                } else {
                    val name = this["name"] as? String
                    // With no string name, the text stays as it was. Otherwise the preorder format
                    // receives the name and then the author name, using the default locale.
                    name?.let {
                        newsData.copy(
                            text = java.lang.String.format(
                                Locale.getDefault(),
                                resourceManager.getString(R.string.push_text_for_preorder),
                                name,
                                authorName
                            ),
                            objectId = newObjectId,
                            type = "b"
                        )
                    } ?: newsData.copy(
                        objectId = newObjectId,
                        type = "b"
                    )
                }
            } else {
                newsData.copy(
                    objectId = newObjectId,
                    type = "b"
                )
            }
        } ?: newsData
        parsedNewsData
    }
}
