package ru.calvovel.android.news.data.parser.source

/**
 * Where a pushlist message comes from, by its "source_type" value; an unknown or missing value is
 * UNKNOWN.
 */
enum class SourceType(val value: String?) {
    AUTO("auto"),
    POSREDNIK("posrednik"),
    RAISIN("raisin"),
    HANDMADE("handmade"),
    URGENT_MESSAGE("urgent_message"),
    UNKNOWN(null);

    companion object {
        fun of(value: String?): SourceType = entries.find { it.value == value } ?: UNKNOWN
    }
}
