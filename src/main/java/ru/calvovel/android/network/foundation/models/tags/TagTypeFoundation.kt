package ru.calvovel.android.network.foundation.models.tags

/** How a list of tags or of a tag's arts is ordered; its text is the value of the "o" query. */
enum class TagTypeFoundation(private val value: String) {
    POPULAR("popular");

    override fun toString(): String = value
}
