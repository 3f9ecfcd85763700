/*
 * Turns the book map of a news item into a book entry. When both name and id are strings, it trims
 * the id, sets type to "b" and builds display text only if the item has none. Otherwise the item
 * is returned unchanged.
 */
package ru.calvovel.android.news.data.parser.source

import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.news.R
import ru.calvovel.android.news.data.parser.NewsData

class AutoParser : SourceTypeParser {
    override fun parse(
        newsData: NewsData,
        resourceManager: ResourceManager,
        appConfiguration: AppConfiguration
    ): NewsData = with(newsData.book) {
        val name = this["name"] as? String
        val objectId = this["id"] as? String

        if (name != null && objectId != null) {
            // The trim drops every leading and trailing character up to and including space, so
            // control characters go as well.
            val newObjectId = objectId.trim { it <= ' ' }
            var newText = newsData.text
            if (newText.isNullOrEmpty()) {
                val authorName = this["author-name-vinit"] as? String
                // A missing or non-string type counts as "0". Only the exact string "1" selects
                // the listen text, and any other value selects the read text.
                val type = this["type"] as? String ?: "0"
                val textBuilder = StringBuilder()
                    .append(
                        if (type == "1") resourceManager.getString(R.string.push_text_listen)
                        else resourceManager.getString(R.string.push_text_read)
                    )
                // For example, name "Y" with no author gives the read text followed by « Y »-style
                // quoting, as in read text + " «Y»", and author "X" gives read text + " X «Y»".
                if (authorName.isNullOrEmpty()) {
                    textBuilder.append(" \u00AB").append(name).append("\u00BB")
                } else {
                    textBuilder.append(" ").append(authorName).append(" \u00AB").append(name).append("\u00BB")
                }
                newText = textBuilder.toString()
            }
            newsData.copy(
                text = newText,
                objectId = newObjectId,
                type = "b"
            )
        } else {
            newsData
        }
    }
}
