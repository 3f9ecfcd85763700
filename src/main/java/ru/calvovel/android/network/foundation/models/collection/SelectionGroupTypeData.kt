package ru.calvovel.android.network.foundation.models.collection

/** The group of selections to ask for; its text is the value of the "group_type" query. */
enum class SelectionGroupTypeData(private val value: String) {
    REGULAR("regular"),
    THEMATIC("thematic");

    override fun toString(): String = value
}
