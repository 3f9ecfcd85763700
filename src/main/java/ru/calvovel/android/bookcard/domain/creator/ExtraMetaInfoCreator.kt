/*
 * Builds the rows shown under a book card's information header, picking one builder by the kind of
 * book. create runs exactly one private builder, checked in the order draft, podcast, podcast
 * episode, webtoon, otherwise ebook or audiobook, and then puts a subtitle row with a "more"
 * action in front. Most builders filter book.persons by a numeric type, drop duplicate ids and
 * turn each group into an ExtraMetaInfoItem, with titles from resourceProvider and plural forms
 * chosen by the group size. Dates are formatted in a locale taken from localeHelper or
 * LTLocaleHelper.instance. The class holds only its three dependencies, so create can be called
 * again for any book.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.domain.BookCardDependencyProvider
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.extra.ExtraMetaInfoItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.extra.PersonItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.extra.personItemFromAuthorDomain
import ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle.SubtitleRowItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.formatAsDate
import ru.calvovel.android.commons.extensions.formatAsDateWithCurrentYearCheck
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class ExtraMetaInfoCreator(
    private val resourceProvider: ResourceProvider,
    private val bookCardDependencyProvider: BookCardDependencyProvider,
    private val localeHelper: LTLocaleHelper,
) {

    /**
     * Returns an empty list only when the chosen builder yields no rows and the book has no
     * persons; in every other case the first element is the subtitle row.
     */
    fun create(book: DetailedBookDomain): List<DelegateAdapterItem> {
        val extraMetaInfo = mutableListOf<DelegateAdapterItem>()
        // The first matching flag wins, so a book flagged both as a draft and as a podcast gets
        // only the draft rows.
        val metaInfo = when {
            book.isDraft -> createDraftEpisodeInfo(book)
            book.isPodcast -> createPodcastInfo(book)
            book.isPodcastEpisode -> createPodcastEpisodeInfo(book)
            book.isWebtoon -> {
                createWebtoonInfo(book)
            }
            else -> createEbookOrAudioBookInfo(book)
        }
        extraMetaInfo.addAll(metaInfo)
        // Persons alone are enough for the header: an ebook whose persons all have types outside
        // the three filtered values yields no rows but still gets the subtitle row.
        if (extraMetaInfo.isNotEmpty() || book.persons.isNotEmpty()) {
            // Inserted at index 0 after the rows are added, so the header comes before them
            // whichever builder ran.
            extraMetaInfo.add(
                0,
                SubtitleRowItem(
                    R.string.book_card_information,
                    resourceProvider.getString(R.string.book_card_more),
                    ActionType.OpenAllMetaInfo,
                )
            )
        }
        return extraMetaInfo
    }

    /**
     * Produces up to three rows in a fixed order (readers, editors, publishing houses), each only
     * when its group is non-empty; persons of any other type are ignored.
     */
    private fun createEbookOrAudioBookInfo(book: DetailedBookDomain): MutableList<DelegateAdapterItem> {
        val editionType = 6
        val narratorType = 1
        val publishingHouseType = 1000

        // distinctBy keeps the first person for each id, so the plural count uses unique ids:
        // three entries that share two ids give a count of 2.
        val readers = book.persons.filter { it.type == editionType }.distinctBy { it.id }
        val editors = book.persons.filter { it.type == narratorType }.distinctBy { it.id }
        val publishingHouses = book.persons.filter { it.type == publishingHouseType }.distinctBy { it.id }

        val ebookOrAudiobookItems = mutableListOf<DelegateAdapterItem>()
        if (readers.isNotEmpty()) {
            val title = resourceProvider.getPlurals(R.plurals.person_readers, readers.size)
            val persons = readers.map { personItemFromAuthorDomain(it) }
            ebookOrAudiobookItems.add(
                ExtraMetaInfoItem(title, persons = persons)
            )
        }
        if (editors.isNotEmpty()) {
            val title = resourceProvider.getPlurals(R.plurals.person_translators, editors.size)
            val persons = editors.map { personItemFromAuthorDomain(it) }
            ebookOrAudiobookItems.add(
                ExtraMetaInfoItem(title, persons = persons)
            )
        }
        if (publishingHouses.isNotEmpty()) {
            // Publishing houses use one plain string rather than a plural, whatever the group
            // size.
            val title = resourceProvider.getString(R.string.book_card_publishing_house)
            val persons = publishingHouses.map { personItemFromAuthorDomain(it) }
            ebookOrAudiobookItems.add(
                ExtraMetaInfoItem(title, persons = persons)
            )
        }
        return ebookOrAudiobookItems
    }

    /**
     * Rows come out as painters (if any), then the written date (always), then authors (if any).
     */
    private fun createWebtoonInfo(book: DetailedBookDomain): MutableList<DelegateAdapterItem> {
        val authorType = 0
        val picturistType = 3

        val painters = book.persons.filter { it.type == picturistType }.distinctBy { it.id }
        val writtenData = book.firstTimeSale
        val authors = book.persons.filter { it.type == authorType }.distinctBy { it.id }

        val webtoonItems = mutableListOf<DelegateAdapterItem>()
        if (painters.isNotEmpty()) {
            val title = resourceProvider.getPlurals(R.plurals.person_painters, painters.size)
            val persons = painters.map { personItemFromAuthorDomain(it) }
            webtoonItems.add(
                ExtraMetaInfoItem(title, persons = persons)
            )
        }
        // Added even when firstTimeSale is null; in that case the safe call leaves infoText null.
        webtoonItems.add(
            ExtraMetaInfoItem(
                resourceProvider.getString(R.string.book_card_written_date),
                infoText = writtenData?.formatAsDateWithCurrentYearCheck(
                    locale = localeHelper.currentLocale
                )
            )
        )
        if (authors.isNotEmpty()) {
            val title = resourceProvider.getString(R.string.book_card_author)
            val persons = authors.map { personItemFromAuthorDomain(it) }
            webtoonItems.add(
                ExtraMetaInfoItem(title, persons = persons)
            )
        }
        return webtoonItems
    }

    /**
     * Row order is authors, duration, right owners, and last a row that is always present, whose
     * text opens the podcast explanation dialog.
     */
    private fun createPodcastEpisodeInfo(book: DetailedBookDomain): MutableList<DelegateAdapterItem> {
        val authorType = 0

        val authors = book.persons.filter { it.type == authorType }.distinctBy { it.id }
        val duration = book.pagesOrSeconds

        val podcastEpisodeItems = mutableListOf<DelegateAdapterItem>()
        if (authors.isNotEmpty()) {
            podcastEpisodeItems.add(
                ExtraMetaInfoItem(
                    resourceProvider.getString(R.string.book_card_author),
                    persons = authors.map { personItemFromAuthorDomain(it) }
                )
            )
        }
        if (duration > 0) {
            // Integer division by 60 gives whole minutes, used both as plural quantity and as
            // format argument, so 3,725 gives 62.
            val title = duration / 60
            podcastEpisodeItems.add(
                ExtraMetaInfoItem(
                    resourceProvider.getString(R.string.book_card_duration),
                    infoText = resourceProvider.getPlurals(
                        R.plurals.bookcard_draft_total_duration_minutes,
                        title,
                        title
                    ),
                )
            )
        }
        podcastEpisodeItems.addAll(rightOwnerItems(book))
        podcastEpisodeItems.add(
            ExtraMetaInfoItem(
                infoText = resourceProvider.getString(R.string.podcast_info_title),
                infoTextAction = ActionType.ShowWhatIsPodcastDialog,
            )
        )
        return podcastEpisodeItems
    }

    /**
     * Returns at most one row that lists every right owner by name only; a null or empty
     * rightOwners gives an empty list, so callers add nothing.
     */
    private fun rightOwnerItems(book: DetailedBookDomain): List<ExtraMetaInfoItem> {
        val mets = book.rightOwners
        if (!mets.isNullOrEmpty()) {
            return listOf(
                ExtraMetaInfoItem(
                    resourceProvider.getString(R.string.book_card_rights_owner),
                    persons = mets.map { PersonItem("", name = it.name) }
                )
            )
        }
        return emptyList()
    }

    private fun createPodcastInfo(book: DetailedBookDomain): MutableList<DelegateAdapterItem> {
        val podcastItems = mutableListOf<DelegateAdapterItem>()
        // The row appears only when the date, read with input pattern yyyy-MM-dd, formats to a
        // non-empty "dd MMMM" string; the text shown comes from a second call that applies the
        // current-year check.
        if (book.podcastLastEpisodePublicationDate.formatAsDate(
                "dd MMMM", "yyyy-MM-dd", LTLocaleHelper.instance.currentLocale
            ).isNotEmpty()
        ) {
            podcastItems.add(
                ExtraMetaInfoItem(
                    resourceProvider.getString(R.string.book_card_last_update_date),
                    infoText = book.podcastLastEpisodePublicationDate.formatAsDateWithCurrentYearCheck(
                        inputPattern = "yyyy-MM-dd", locale = localeHelper.currentLocale
                    )
                )
            )
        }
        podcastItems.addAll(rightOwnerItems(book))
        // Always appended last, after any right-owner row.
        podcastItems.add(
            ExtraMetaInfoItem(
                infoText = resourceProvider.getString(R.string.podcast_info_title),
                infoTextAction = ActionType.ShowWhatIsPodcastDialog,
            )
        )
        return podcastItems
    }

    /**
     * Produces up to three rows in order: writing start date, volume, last update.
     */
    private fun createDraftEpisodeInfo(book: DetailedBookDomain): MutableList<DelegateAdapterItem> {
        val draftEpisodeItems = mutableListOf<DelegateAdapterItem>()
        val bookPublishOn = book.firstTimeSale
        // A null or empty firstTimeSale skips the start-date row.
        if (!bookPublishOn.isNullOrEmpty()) {
            draftEpisodeItems.add(
                ExtraMetaInfoItem(
                    resourceProvider.getString(R.string.book_card_writing_start_date),
                    infoText = bookPublishOn.formatAsDateWithCurrentYearCheck(
                        locale = localeHelper.currentLocale
                    )
                )
            )
        }
        // A zero pagesOrSeconds falls back to the volume the dependency provider works out for the
        // book; a zero expected volume turns into null, which rules out the pages or hours row.
        val completedVolume = book.pagesOrSeconds.takeIf { it != 0 }?.toLong()
            ?: bookCardDependencyProvider.getHandledBookVolume(book)
        val totalVolume = book.expectedPagesOrSeconds.takeIf { it != 0 }?.toLong()
        // Chapters need a non-null, non-zero current count and a non-null expected count; they
        // take priority, so pages or hours show only when chapters do not.
        val isNeedToShowChapters = book.currentChaptersCount != null
            && book.currentChaptersCount != 0
            && book.expectedChaptersCount != null
        val isNeedToShowPages = completedVolume > 0 && totalVolume != null && isNeedToShowChapters.not()


        val volumeInfo = when {
            isNeedToShowChapters -> {
                val completedChapters = requireNotNull(book.currentChaptersCount)
                val completedChaptersString: String = resourceProvider.getPlurals(
                    id = R.plurals.book_card_chapters,
                    quantity = completedChapters,
                    formatArgs = *arrayOf(completedChapters)
                )
                // With 5 current and 12 expected chapters, this is the plural text for 5, then the
                // "of" string, a tilde and 12.
                val plus = "$completedChaptersString ${resourceProvider.getString(R.string.common_of)} ~ ${book.expectedChaptersCount}"
                ExtraMetaInfoItem(
                    title = resourceProvider.getString(R.string.book_card_volume),
                    infoText = plus,
                )
            }

            isNeedToShowPages -> {
                // isNeedToShowPages already ensured this; the call smart-casts totalVolume to
                // non-null for the branches below.
                requireNotNull(totalVolume)
                val text = when {
                    book.isAnyAudio -> {
                        // volumes are in seconds for audio
                        val currentHours = completedVolume / 3600
                        // Integer division truncates: 7,300 and 36,000 seconds give 2 and 10
                        // hours, and the same plural resource formats both parts.
                        val totalHours = totalVolume / 3600
                        val completedHoursText: String= resourceProvider.getPlurals(
                            id = R.plurals.book_card_first_hours_completed,
                            quantity = currentHours.toInt(),
                            formatArgs = *arrayOf(currentHours.toInt()),
                        )
                        val totalHoursText: String = resourceProvider.getPlurals(
                            id = R.plurals.book_card_first_hours_completed,
                            quantity = totalHours.toInt(),
                            formatArgs = *arrayOf(totalHours.toInt()),
                        )
                        "$completedHoursText ${resourceProvider.getString(R.string.common_of)} ~$totalHoursText"
                    }
                    else -> {
                        // Volumes that are not audio go unconverted as the two arguments of the
                        // pages string.
                        resourceProvider.getString(
                            R.string.book_card_pages_completed,
                            completedVolume,
                            totalVolume
                        )
                    }
                }
                ExtraMetaInfoItem(
                    title = resourceProvider.getString(R.string.book_card_volume),
                    infoText = text,
                )
            }

            else -> null
        }
        // When neither case holds, no volume row is added.
        volumeInfo?.let { draftEpisodeItems.add(it) }

        // The short "dd MMMM" format only decides whether the row appears: an empty result leaves
        // it out, and the text shown comes from the current-year-check formatter.
        val lastUpdateFormatDate: String = book.lastUpdate.formatAsDate("dd MMMM", locale = localeHelper.currentLocale)
        if (lastUpdateFormatDate.isNotEmpty()) {
            draftEpisodeItems.add(
                ExtraMetaInfoItem(
                    resourceProvider.getString(R.string.book_card_last_update_date),
                    infoText = book.lastUpdate.formatAsDateWithCurrentYearCheck(
                        locale = localeHelper.currentLocale
                    )
                )
            )
        }
        return draftEpisodeItems
    }

    companion object
}
