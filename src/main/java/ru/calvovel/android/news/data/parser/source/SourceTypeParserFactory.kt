/*
 * Returns a new parser per source type: POSREDNIK, RAISIN and AUTO share AutoParser, and any type
 * not listed gets null.
 */
package ru.calvovel.android.news.data.parser.source

fun getSourceTypeParser(sourceType: SourceType): SourceTypeParser? {
    return when (sourceType) {
        SourceType.POSREDNIK,
        SourceType.RAISIN,
        SourceType.AUTO -> AutoParser()

        SourceType.HANDMADE -> HandmadeParser()

        SourceType.URGENT_MESSAGE -> UrgentMessageParser()

        else -> null
    }
}
