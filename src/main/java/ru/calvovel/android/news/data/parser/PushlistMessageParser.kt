/*
 * Turns pushlist messages into News rows. Messages first pass the push filter. Each one then
 * becomes a NewsData that runs through the parser for its source type and then the parser for its
 * news type; each step returns a NewsData, or its input unchanged when no parser exists. Date,
 * ticket id, spam pack id and opened flag come straight from the message, while text, url, object
 * id and type come from the parsed data. A message whose parsing throws is logged and dropped
 * without stopping the rest.
 */
package ru.calvovel.android.news.data.parser

import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.core.di.CoreDependencyProvider
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.models.PushlistMessage
import ru.calvovel.android.core.models.room.News
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.news.data.parser.news.getNewsTypeParser
import ru.calvovel.android.news.data.parser.source.getSourceTypeParser
import ru.calvovel.android.news.utils.toNewsType
import ru.calvovel.android.shared.author.domain.GenerateAuthorAvatarByIdUseCase

class PushlistMessageParser(
    private val appConfiguration: AppConfiguration,
    private val resourceManager: ResourceManager,
    private val coreDependencyProvider: CoreDependencyProvider,
    private val resourceUrlGenerator: ResourceUrlGenerator,
    private val logger: Logger,
    private val generateAuthorAvatarByIdUseCase: GenerateAuthorAvatarByIdUseCase,
) {
    /**
     * Looks up a parser by data.type, which parse leaves null, so only a type set by the
     * source-type step reaches this lookup. With no parser, a warning naming the ticket id is
     * logged and data is returned as is.
     */
    private fun applyNewsTypeParser(
        data: NewsData,
        message: PushlistMessage
    ): NewsData {
        val type = data.type.toNewsType()
        val parser = getNewsTypeParser(generateAuthorAvatarByIdUseCase, type)
        if (parser === null) {
            logger.w("Unknown newsType: $type, for message with ticket id: ${message.ticketId}")
        }
        return parser?.parse(
            newsData = data,
            coreDependencyProvider = coreDependencyProvider,
            resourceUrlGenerator = resourceUrlGenerator,
            logger = logger,
        ) ?: data
    }


    /**
     * Looks up a parser by the message's source type. When none exists, it logs the whole message
     * and returns data unchanged, so the news-type step still runs afterwards.
     */
    private fun applySourceTypeParser(
        data: NewsData,
        message: PushlistMessage
    ): NewsData {
        val parser = getSourceTypeParser(data.sourceType)
        if (parser === null) {
            logger.w("Unknown sourceType: ${data.sourceType}, for message: $message")
        }
        return parser?.parse(
            newsData = data,
            resourceManager = resourceManager,
            appConfiguration = appConfiguration,
        ) ?: data
    }

    /**
     * Parse push message
     */
    fun parse(messages: List<PushlistMessage>): List<News> {
        // Holds null for each failed message so every message goes through the same add step;
        // nulls are stripped at the end, keeping input order.
        val result = mutableListOf<News?>()

        // Only messages whose engine is push and whose channel matches the app configuration are
        // parsed; the others yield no News at all.
        val validMessages = messages.filter { message ->
            message.canBeParsedAsPush(appConfiguration)
        }

        validMessages.forEach { message ->
            try {
                // Text is built from the forced message before any parser runs, while type, url
                // and object id start null and depend on the parsers.
                NewsData(
                    sourceType = message.sourceType,
                    forcedMessage = message.forcedMessageMap,
                    book = message.book,
                    messagesMap = message.messagesMap,
                    text = message.pushText(resourceManager),
                )
                    .let { data ->
                        applySourceTypeParser(
                            data = data,
                            message = message
                        )
                    }
                    .let { data ->
                        applyNewsTypeParser(
                            data = data,
                            message = message,
                        )
                    }
                    .let { data ->
                        News(
                            objectId = data.objectId,
                            date = message.date,
                            type = data.type,
                            text = data.text,
                            ticketId = message.ticketId,
                            spamPackId = message.spamPackId,
                            url = data.url,
                            alreadyOpened = message.opened
                        )
                    }
            } catch (e: Exception) {
                // Any Exception from building the text, from either parser or from constructing
                // News lands here, so one bad message costs only its own row.
                logger.e(e, "PushlistMessageParser error")
                null
            }.let {
                result.add(it)
            }
        }
        // Returns the surviving rows in input order; an empty or fully filtered input gives an
        // empty list.
        return result.filterNotNull()
    }

    /**
     * Keys used to read the nested message maps, shared with the extension functions that pick
     * fields out of PushlistMessage.
     */
    companion object {
        // fields
        const val TAG_ARTS = "arts"
        const val TAG_TEXT = "text"
        const val TAG_FORCED_MESSAGE = "forced-message"
        const val TAG_TYPE = "type"
        const val TAG_NAME = "name"
        const val TAG_ID = "id"
        const val TAG_MESSAGE = "message"
        const val TAG_SPAM_PACK_ID = "spam_pack_id"
        const val TAG_ENGINE = "engine"
        const val TAG_SUBJECT = "subject"
        /**
         * Key under arts whose map supplies book fields such as the title.
         */
        const val TAG_NEW_BOOK = "new_book"
        const val TAG_BOOK_TITLE = "book-title"
        const val TAG_LIBRARY = "lit_news"
        const val TAG_BEGINNING_SALES = "beginning-sales"
        /**
         * The presence of this key in the forced message, whatever its value, adds the new-chapter
         * notice to the push text.
         */
        const val TAG_DRAFT_IS_UPDATED = "manuscript_update"
        const val TAG_MEM = "mem"
        const val TAG_MEM_AUDIO = "audio"
        const val TAG_AUTHOR_NAME_VINIT = "author-name-vinit"
        const val TAG_AUTHOR_NAME_RODIT = "author-name-rodit"
        const val TAG_ENGINE_CHANNEL = "engine_channel"
        const val TAG_SOURCE_TYPE = "source_type"
        const val TAG_OBJ_ID = "obj_id"
        // values
        const val VALUE_PUSH = "push"
    }
}
