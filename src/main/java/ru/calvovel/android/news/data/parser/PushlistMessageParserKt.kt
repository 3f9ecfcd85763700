/*
 * Extension helpers that read fields out of a PushlistMessage's nested maps and build its display
 * text. Most getters start from the map under the message key and cast each level with as?. When a
 * key is missing or holds another type, they fall back to an empty map or null rather than
 * failing. pushText joins the subject, the flattened forced-message text and an optional draft
 * notice.
 */
@file:JvmName("PushlistMessageParserKt")

package ru.calvovel.android.news.data.parser

import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.models.PushlistMessage
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.news.R
import ru.calvovel.android.news.data.parser.PushlistMessageParser as Tags
import ru.calvovel.android.news.data.parser.PushlistMessageParser.Companion.TAG_ARTS
import ru.calvovel.android.news.data.parser.PushlistMessageParser.Companion.TAG_ENGINE
import ru.calvovel.android.news.data.parser.PushlistMessageParser.Companion.TAG_ENGINE_CHANNEL
import ru.calvovel.android.news.data.parser.PushlistMessageParser.Companion.TAG_FORCED_MESSAGE
import ru.calvovel.android.news.data.parser.PushlistMessageParser.Companion.TAG_MESSAGE
import ru.calvovel.android.news.data.parser.PushlistMessageParser.Companion.TAG_NEW_BOOK
import ru.calvovel.android.news.data.parser.PushlistMessageParser.Companion.TAG_SOURCE_TYPE
import ru.calvovel.android.news.data.parser.PushlistMessageParser.Companion.TAG_SPAM_PACK_ID
import ru.calvovel.android.news.data.parser.source.SourceType

/**
 * True only when engine is exactly push and the configured channel accepts this message's channel,
 * which may be null.
 */
fun PushlistMessage.canBeParsedAsPush(appConfiguration: AppConfiguration): Boolean {
    return engine == Tags.VALUE_PUSH && EngineChannel.of(appConfiguration).isSame(engineChannel)
}

fun PushlistMessage.pushText(
    resourceManager: ResourceManager
): String? {
    // An empty forced message yields null text; otherwise a string is always returned, possibly an
    // empty one.
    if (forcedMessageMap.isEmpty()) return null
    val sb = StringBuilder()

    val subject: Map<String, Any> = forcedMessageMap[Tags.TAG_SUBJECT] as? Map<String, Any> ?: emptyMap()
    subject[Tags.TAG_TEXT]?.let {
        if (it is String && it.isNotEmpty()) {
            // Trims leading and trailing characters up to the space code, so tabs and newlines go
            // too. Then ": " follows when the library key is present, else a space; for example,
            // subject "Hi" with that key gives "Hi: ".
            sb.append(it.trim { c -> c <= ' ' })
            sb.append(if (forcedMessageMap.containsKey(Tags.TAG_LIBRARY)) ": " else " ")
        }
    }
    val pushText = StringBuilder()
    // The text entry may be a string or nested maps of strings; appendText flattens it, each
    // string followed by a space.
    forcedMessageMap[Tags.TAG_TEXT]?.let {
        pushText.appendText(it)
    }
    // The flattened text goes through toHtmlString and is appended only when that gives a
    // non-empty result.
    val pushTextStr = resourceManager.toHtmlString(pushText)
    if (pushTextStr != null && pushTextStr.isNotEmpty()) {
        sb.append(pushTextStr)
    }
    // append the new chapter notice with the book title, if the draft was updated
    if (forcedMessageMap.containsKey(Tags.TAG_DRAFT_IS_UPDATED)) {
        // Skipped when the book has no title, even if the draft key is present.
        book[Tags.TAG_BOOK_TITLE]?.let {
            sb.append(
                resourceManager.getFormattedString(
                    R.string.draft_new_chapter_push,
                    it
                )
            )
        }
    }

    return sb.toString()
}

@Suppress("UNCHECKED_CAST")
private fun StringBuilder.appendText(it: Any) {
    when (it) {
        is Map<*, *> -> (it.values.filterNotNull()).forEach { v ->
            appendText(v)
        }
        is String -> this.append(it).append(" ")
    }
}

val PushlistMessage.messagesMap: Map<String, Any>
    get() {
        // Root of most getters below; a missing or non-map message entry gives an empty map.
        return this.map[TAG_MESSAGE] as? Map<String, Any> ?: emptyMap()
    }

val PushlistMessage.book: Map<String, Any>
    get() {
        // Walks message, then arts, then new_book; any missing or non-map level gives an empty
        // map.
        return (messagesMap[TAG_ARTS] as? Map<String, Any> ?: emptyMap())[TAG_NEW_BOOK] as? Map<String, Any> ?: emptyMap()
    }

val PushlistMessage.spamPackId: String?
    get() {
        return messagesMap[TAG_SPAM_PACK_ID] as? String
    }

val PushlistMessage.engine: String?
    get() {
        return messagesMap[TAG_ENGINE] as? String
    }

val PushlistMessage.engineChannel: String?
    get() {
        return messagesMap[TAG_ENGINE_CHANNEL] as? String
    }

val PushlistMessage.sourceType: SourceType
    get() {
        // A non-string or absent source_type reaches SourceType.of as null.
        return messagesMap[TAG_SOURCE_TYPE].let { source ->
            SourceType.of(source as? String)
        }
    }

val PushlistMessage.forcedMessageMap: Map<String, Any>
    get() {
        // Source of the push text and of the draft and library flags checked in pushText.
        return messagesMap[TAG_FORCED_MESSAGE] as? Map<String, Any> ?: emptyMap()
    }
