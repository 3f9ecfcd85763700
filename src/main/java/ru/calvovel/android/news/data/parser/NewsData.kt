/*
 * Carries one push message's raw maps plus the text, url, object id and type that the parsers fill
 * in step by step.
 */
package ru.calvovel.android.news.data.parser

import ru.calvovel.android.news.data.parser.source.SourceType

data class NewsData(
    val sourceType: SourceType,
    val forcedMessage: Map<String, Any>,
    val book: Map<String, Any>,
    val messagesMap: Map<String, Any>,
    val text: String? = null,
    val url: String? = null,
    val objectId: String? = null,
    val type: String? = null,
)
