/*
 * Builds the book card's annotation rows: at most two expandable text items, the book annotation
 * first and then a second annotation with its own header. Each is rendered from HTML with its
 * links stripped. The expanded state of each item comes from a saved-state set of book ids for its
 * kind, and that key is passed to the item.
 */
package ru.calvovel.android.bookcard.domain.creator

import androidx.core.text.HtmlCompat
import androidx.lifecycle.SavedStateHandle
import org.jsoup.Jsoup
import ru.calvovel.android.bookcard.domain.BookCardAboutBookItem
import ru.calvovel.android.bookcard.domain.usecase.IsNewDrugWarningDesignEnabledUseCase
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class AboutBookBlockCreator(
    private val resourceProvider: ResourceProvider,
    private val isNewDrugWarningDesignEnabledUseCase: IsNewDrugWarningDesignEnabledUseCase,
    private val appConfigurationProvider: AppConfigurationProvider
) {
    fun create(book: DetailedBookDomain, savedStateHandle: SavedStateHandle? = null): List<DelegateAdapterItem> {
        // When both texts are missing or blank, no rows are returned; otherwise each present text
        // gets its own item.
        if (book.annotation.isNullOrBlank() && book.litresAnnotation.isNullOrBlank()) {
            return emptyList()
        }

        // Precedence groups this as (flag enabled and drug-related content) or global
        // configuration, so a global configuration selects the original text even when the flag is
        // off.
        val shouldShowOriginalAnnotation = isNewDrugWarningDesignEnabledUseCase() && book.hasDrugRelatedContent  || appConfigurationProvider.getAppConfiguration().isLitresGlobal

        return buildList {
            if (!book.annotation.isNullOrBlank()) {
                var effectiveAnnotation = book.annotation
                if(shouldShowOriginalAnnotation){
                    // Falls back to the regular annotation when there is no original HTML, so the
                    // value stays non-null for requireNotNull below.
                    effectiveAnnotation = book.originalHtmlAnnotation ?: book.annotation
                }
                val html = Jsoup.parse(requireNotNull(effectiveAnnotation))
                // Unwrap removes each anchor element but keeps its inner content, so the link text
                // remains as plain text.
                html.select("a").unwrap()
                val htmlUnwrappedString = html.html()
                // Legacy mode, with null getter and handler arguments, turns the cleaned HTML into
                // styled text.
                val annotation = HtmlCompat.fromHtml(
                    htmlUnwrappedString,
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                    null,
                    null
                )
                // The item is expanded only when the saved set for this key contains the book's
                // hub id; a missing handle or set means collapsed.
                add(
                    BookCardAboutBookItem(
                        bookId = book.hubId,
                        title = null,
                        text = annotation,
                        isExpanded = savedStateHandle?.get<Set<Long>>(KEY_IDS_EXPANDED_ABOUT_BOOK)?.contains(book.hubId)
                            ?: false,
                        keyForState = KEY_IDS_EXPANDED_ABOUT_BOOK
                    )
                )
            }
            // Uses the same pipeline as above, with a localized header, its own fallback to
            // original text and its own saved-state key.
            if (!book.litresAnnotation.isNullOrBlank()) {
                val header =
                    resourceProvider.getString(R.string.book_card_litres_annotation)
                var effectiveLitresAnnotation = book.litresAnnotation
                if(shouldShowOriginalAnnotation){
                    effectiveLitresAnnotation = book.originalLitresAnnotation ?: book.litresAnnotation
                }
                val html = Jsoup.parse(requireNotNull(effectiveLitresAnnotation))
                html.select("a").unwrap()
                val htmlUnwrappedString = html.html()
                val litresAnnotation = HtmlCompat.fromHtml(
                    htmlUnwrappedString,
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                    null,
                    null
                )
                add(
                    BookCardAboutBookItem(
                        bookId = book.hubId,
                        title = header,
                        text = litresAnnotation,
                        isExpanded = savedStateHandle?.get<Set<Long>>(KEY_IDS_EXPANDED_LITRES_ANNOTATION)
                            ?.contains(book.hubId) ?: false,
                        keyForState = KEY_IDS_EXPANDED_LITRES_ANNOTATION
                    )
                )
            }
        }
    }

    /**
     * Each key names a saved-state entry that holds the set of hub ids whose block is expanded.
     */
    companion object {
        const val KEY_IDS_EXPANDED_ABOUT_BOOK = "ids_with_expanded_about_book"
        const val KEY_IDS_EXPANDED_LITRES_ANNOTATION = "ids_with_expanded_litres_annotation"
    }
}
