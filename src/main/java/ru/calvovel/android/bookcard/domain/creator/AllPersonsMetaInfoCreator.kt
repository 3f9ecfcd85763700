/*
 * Turns a DetailedBookDomain into the extra meta-info rows of a book card. First there is one row
 * per person role, then optional rows for ISBN, first sale, right owners and translation year.
 * Persons are deduplicated by id and grouped by their numeric role type. Each group's title is a
 * plural or plain string chosen from that type. Formatted dates use the current locale from
 * LTLocaleHelper.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.presentation.ui.recycler.extra.ExtraMetaInfoItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.extra.PersonItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.extra.personItemFromAuthorDomain
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.formatAsDate
import ru.calvovel.android.commons.extensions.formatAsDateWithCurrentYearCheck
import ru.calvovel.android.core.models.AuthorDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class AllPersonsMetaInfoCreator(
    private val resourceProvider: ResourceProvider,
    private val localeHelper: LTLocaleHelper,
) {

    fun create(book: DetailedBookDomain): List<DelegateAdapterItem> {
        // Persons with type 1030 are removed before deduplication and grouping, so they never get
        // a row here.
        val totalOtherNarrators =
            book.persons
                .filter { it.type != 1030 }

        val nonDuplicatedCredits = mutableListOf<AuthorDomain>()

        // Deduplication keeps the first person seen with each id, across all types. If one id
        // appears first with type 0 and later with type 1, it is listed only under type 0. Each
        // person is checked by scanning the kept list, so the cost grows with the square of the
        // list size.
        totalOtherNarrators.forEach {
            val authorId = it.id
            if (!nonDuplicatedCredits.any { it.id == authorId }) {
                nonDuplicatedCredits.add(it)
            }
        }

        // groupBy keeps the order in which each type first appears, so rows follow book.persons
        // and not the order of the when branches. For example, types [5, 0, 5] give a row for type
        // 5 with two persons, then a row for type 0 with one.
        val otherCreditsMap = nonDuplicatedCredits.groupBy { it.type }
        val otherCreditsInfo = mutableListOf<DelegateAdapterItem>()

        otherCreditsMap.forEach { (key, value) ->
            // Keys are person role type ids
            val string = when (key) {
                // Plural titles get the group size, so the wording matches the count. Types
                // resolved with getString, such as 1009 or 1010, use one fixed title however many
                // persons share them.
                0 -> resourceProvider.getPlurals(R.plurals.person_authors, value.size)
                1 -> resourceProvider.getPlurals(R.plurals.person_translators, value.size)
                19 -> resourceProvider.getPlurals(R.plurals.person_composers, value.size)
                11 -> resourceProvider.getPlurals(R.plurals.person_directors, value.size)
                9 -> resourceProvider.getPlurals(R.plurals.person_editors, value.size)
                1023 -> resourceProvider.getPlurals(R.plurals.person_responsible_editors, value.size)
                4 -> resourceProvider.getPlurals(R.plurals.person_compilers, value.size)
                1009 -> resourceProvider.getString(R.string.person_foreword)
                1010 -> resourceProvider.getString(R.string.person_afterword)
                1012 -> resourceProvider.getPlurals(R.plurals.person_commentators, value.size)
                7 -> resourceProvider.getPlurals(R.plurals.person_artists, value.size)
                1025 -> resourceProvider.getPlurals(R.plurals.person_illustrators, value.size)
                3 -> resourceProvider.getPlurals(R.plurals.person_painters, value.size)
                1026 -> resourceProvider.getPlurals(R.plurals.person_cover_designers, value.size)
                1005 -> resourceProvider.getPlurals(R.plurals.person_layout_artists, value.size)
                1017 -> resourceProvider.getPlurals(R.plurals.person_designers, value.size)
                1015 -> resourceProvider.getPlurals(R.plurals.person_scientific_advisors, value.size)
                1013 -> resourceProvider.getPlurals(R.plurals.person_consultants, value.size)
                1021 -> resourceProvider.getString(R.string.person_chief_edior)
                1016 -> resourceProvider.getPlurals(R.plurals.person_probable_authors, value.size)
                1014 -> resourceProvider.getPlurals(R.plurals.person_correctors, value.size)
                15 -> resourceProvider.getPlurals(R.plurals.person_producers, value.size)
                1027 -> resourceProvider.getPlurals(R.plurals.person_lecturers, value.size)
                23 -> resourceProvider.getPlurals(R.plurals.person_sound_designers, value.size)
                8 -> resourceProvider.getPlurals(R.plurals.person_manufacturers, value.size)
                1020 -> resourceProvider.getPlurals(R.plurals.person_photographs, value.size)
                1006 -> resourceProvider.getString(R.string.person_adaptation)
                1028 -> resourceProvider.getString(R.string.person_literary_processing)
                1011 -> resourceProvider.getPlurals(R.plurals.person_accompanists, value.size)
                1007 -> resourceProvider.getString(R.string.person_dialogues)
                1029 -> resourceProvider.getString(R.string.person_text_preparation)
                5 -> resourceProvider.getPlurals(R.plurals.person_narrators, value.size)
                27 -> resourceProvider.getPlurals(R.plurals.person_screen_writers, value.size)
                1024 -> resourceProvider.getPlurals(R.plurals.person_co_authors, value.size)
                1000 -> resourceProvider.getPlurals(R.plurals.person_publishers, value.size)
                1018 -> resourceProvider.getPlurals(R.plurals.person_letter_recipients, value.size)
                1008 -> resourceProvider.getString(R.string.person_concept)
                10 -> resourceProvider.getPlurals(R.plurals.person_actors, value.size)
                1019 -> resourceProvider.getPlurals(R.plurals.person_sponsors, value.size)
                6 -> resourceProvider.getPlurals(R.plurals.person_readers, value.size)
                1022 -> resourceProvider.getPlurals(R.plurals.person_board_members, value.size)
                else -> ""
            }
            val persons =
                value.map {
                    personItemFromAuthorDomain(it)
                }
            // A type missing from the when still adds a row, with an empty title but its persons
            // listed.
            otherCreditsInfo.add(
                ExtraMetaInfoItem(
                    title = string,
                    persons = persons
                )
            )
        }
        // The row is added whenever isbn is non-null, so an empty string still produces an ISBN
        // row.
        book.isbn?.let {
            otherCreditsInfo.add(
                ExtraMetaInfoItem(
                    title = resourceProvider.getString(R.string.book_card_isbn),
                    infoText = book.isbn,
                )
            )
        }

        // The first-sale row appears only when the value is non-null. Its text comes from
        // formatAsDateWithCurrentYearCheck with the current locale.
        if (book.firstTimeSale != null) {
            otherCreditsInfo.add(
                ExtraMetaInfoItem(
                    title = resourceProvider.getString(R.string.bookcard_first_time_sale),
                    infoText = book.firstTimeSale?.formatAsDateWithCurrentYearCheck(locale = localeHelper.currentLocale),
                )
            )
        }
        // Unlike the role rows built by personItemFromAuthorDomain, each right owner becomes a
        // PersonItem with an empty string as its first argument and only a name.
        if (book.rightOwners.isNotEmpty()) {
            otherCreditsInfo.add(
                ExtraMetaInfoItem(
                    title = resourceProvider.getString(R.string.book_card_rights_owner),
                    persons = book.rightOwners.map {
                        PersonItem(
                            "",
                            name = it.name
                        )
                    }
                )
            )
        }

        // translationDate is parsed as yyyy-MM-dd and shown as its four-digit year only.
        if (book.translationDate != null) {
            otherCreditsInfo.add(
                ExtraMetaInfoItem(
                    title = resourceProvider.getString(R.string.book_card_translation_date),
                    infoText = book.translationDate?.formatAsDate(
                        outPutPattern = "yyyy",
                        inputPattern = "yyyy-MM-dd",
                        locale = localeHelper.currentLocale
                    ),
                )
            )
        }
        // The list may be empty when no persons remain and no optional field is set.
        return otherCreditsInfo
    }
}
