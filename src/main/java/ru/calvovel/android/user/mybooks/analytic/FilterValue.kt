/*
 * Lists the filter values accepted by MyBooksAnalytic.clickOnFilter, each holding the string sent
 * to analytics. A subtype built with no arguments carries its default string, and because each
 * subtype is a data class, two instances of it are equal when their strings match.
 */
package ru.calvovel.android.user.mybooks.analytic

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Each subtype overrides value and also passes it to this constructor, so value reads the same
 * through either type.
 */
sealed class FilterValue(
    open val value: String
) {
    /**
     * The default can be replaced: NotRead("x").value is "x", so a subtype fixes only the usual
     * string, not the one sent.
     */
    @StabilityInferred(parameters = 1)
    data class NotRead(
        override val value: String = "not_read"
    ) : FilterValue(value)

    @StabilityInferred(parameters = 1)
    data class Ordered(
        override val value: String = "ordered"
    ) : FilterValue(value)

    @StabilityInferred(parameters = 1)
    data class ReadingNow(
        override val value: String = "reading_now"
    ) : FilterValue(value)

    @StabilityInferred(parameters = 1)
    data class Read(
        override val value: String = "read"
    ) : FilterValue(value)

    @StabilityInferred(parameters = 1)
    data class BySubsctiption(
        override val value: String = "by_subscription"
    ) : FilterValue(value)

    @StabilityInferred(parameters = 1)
    data class Returned(
        override val value: String = "returned"
    ) : FilterValue(value)

    @StabilityInferred(parameters = 1)
    data class Issued(
        override val value: String = "issued"
    ) : FilterValue(value)

    @StabilityInferred(parameters = 1)
    data class Rejected(
        override val value: String = "rejected"
    ) : FilterValue(value)

    @StabilityInferred(parameters = 1)
    data class Text(
        override val value: String = "text"
    ) : FilterValue(value)

    @StabilityInferred(parameters = 1)
    data class Audio(
        override val value: String = "audio"
    ) : FilterValue(value)

    @StabilityInferred(parameters = 1)
    data class Unknown(
        override val value: String = ""
    ) : FilterValue(value)
}
