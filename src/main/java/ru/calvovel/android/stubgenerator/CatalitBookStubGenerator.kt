/*
 * Builds fixed stub instances of Book and CatalitBookItem, filled with placeholder strings that
 * echo field-like names and with ascending numbers. Both builders share the same empty lists and
 * JsonPrimitive objects, and many literals recur between them. As a result, the two objects carry
 * overlapping values in different argument positions.
 */
package ru.calvovel.android.stubgenerator

import com.google.gson.JsonPrimitive

import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.models.ServerFolder
import ru.calvovel.android.core.models.genre.Genre
import ru.calvovel.android.core.models.tags.Tag
import ru.calvovel.android.network.base.models.CatalitBookItem

object CatalitBookStubGenerator {
    /**
     * These empty lists are created once and reused by both builders, so every returned object
     * refers to the same list instances.
     */
    private val genres = listOf<Genre>()
    private val sequences = listOf<Sequence>()
    private val authors = listOf<Author>()
    private val tags = listOf<Tag>()
    private val serverFolders = listOf<ServerFolder>()
    /**
     * Three separate JsonPrimitive(false) objects fill three distinct JSON-typed slots, and both
     * builders pass them in the same relative order.
     */
    private val jsonFalse = JsonPrimitive(false)
    private val jsonFalseSecond = JsonPrimitive(false)
    private val jsonFalseThird = JsonPrimitive(false)

    /**
     * Every argument is positional, so what each literal means depends entirely on the Book
     * constructor's parameter order; reordering those parameters would silently shift the values.
     */
    fun getBook() = Book(
        2,
        "TITLE",
        "COVER",
        3,
        "PAYED",
        "ANNOTATION",
        "ANNOTATION_LITRES",
        sequences,
        true,
        serverFolders,
        4,
        5f,
        6f,
        "READED_PERCENT",
        7,
        8,
        9,
        10,
        11,
        12,
        13,
        14f,
        15f,
        "INAPP_NAME",
        16,
        17,
        "PUBLISHER",
        "YEAR",
        "ISBN",
        "LANG",
        "FIRST_TIME_SALE",
        authors,
        tags,
        1,
        18,
        19,
        "VALID_TILL",
        20,
        21,
        22,
        23,
        "BIBLIO_SELFSERVICE",
        24,
        25,
        "AVAILABLE_DATE",
        26,
        27,
        28,
        29,
        "LAST_CHANGED",
        30,
        31,
        32,
        33,
        34,
        35,
        36,
        "VERDICT",
        "APPROVED",
        "s_last_biblio_rejected_reason",
        38,
        42,
        45,
        46f,
        jsonFalse,
        0,
        47,
        48,
        jsonFalseSecond,
        "LAST_RELEASE",
        jsonFalseThird,
        49,
        genres,
        "parent_podcast_name",
        50,
        null,
        null,
        null,
        null,
    )

    /**
     * Reuses most of getBook's literals in a different order. For example, "LAST_RELEASE" is third
     * here but late in getBook, and serverFolders follows "LAST_CHANGED". The numbers 37, 39, 40
     * and 41 appear only here.
     */
    fun getCatalitBookItem() = CatalitBookItem(
        2,
        "TITLE",
        "LAST_RELEASE",
        "PAYED",
        "ANNOTATION",
        "ANNOTATION_LITRES",
        genres,
        sequences,
        "COVER",
        3,
        4,
        5f,
        6f,
        "READED_PERCENT",
        7,
        8,
        9,
        10,
        11,
        12,
        13,
        14f,
        15f,
        "INAPP_NAME",
        16,
        17,
        "PUBLISHER",
        "YEAR",
        "ISBN",
        "LANG",
        "FIRST_TIME_SALE",
        authors,
        tags,
        false,
        1,
        18,
        19,
        "VALID_TILL",
        20,
        21,
        22,
        23,
        "BIBLIO_SELFSERVICE",
        24,
        25,
        "AVAILABLE_DATE",
        26,
        27,
        28,
        29,
        "LAST_CHANGED",
        serverFolders,
        30,
        31,
        32,
        33,
        34,
        35,
        36,
        "VERDICT",
        "APPROVED",
        "s_last_biblio_rejected_reason",
        37,
        38,
        "parent_podcast_name",
        39,
        40,
        null,
        41,
        42,
        45,
        46f,
        jsonFalse,
        0,
        47,
        48,
        jsonFalseSecond,
        jsonFalseThird,
        49,
        50
    )
}
