package ru.calvovel.android.bookcard.presentation.ui.recycler.extra

/**
 * Holds one person listed in the meta-info row; only id and name are required.
 */
data class PersonItem(
    val id: String,
    val url: String? = null,
    val name: String,
    val type: Int? = null
)
