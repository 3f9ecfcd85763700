/*
 * Holds optional size, page, print-run, binding and ISBN details of a paper item for
 * kotlinx.serialization; null defaults let missing keys decode.
 */
package ru.calvovel.android.core.db.room.paper

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the three page and print fields use snake_case keys; the rest are keyed by their property
 * names.
 */
@Serializable
data class CharacteristicsPaperEntity(
    val weight: Float? = null,
    val height: Float? = null,
    val width: Float? = null,
    val length: Float? = null,
    @SerialName("pages_count")
    val pagesCount: Int? = null,
    @SerialName("pages_format")
    val pagesFormat: String? = null,
    @SerialName("print_run")
    val printRun: Int? = null,
    val binding: String? = null,
    val isbn: String? = null,
)
