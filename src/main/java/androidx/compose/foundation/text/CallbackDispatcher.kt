/*
 * Routes one-argument callbacks to one of seven bodies chosen by mode. Each body first casts
 * target and the argument to the types it expects, so a mode paired with the wrong objects fails
 * with a ClassCastException at the first cast. Most bodies return Unit, but mode 1 returns a
 * Boolean and the final branch returns null, so there is no common result type.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.material3.SearchBarState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.core.content.ContextCompat
import androidx.navigation3.runtime.EntryProviderScope
import ru.calvovel.android.bookcard.navigator.audioSerialEpisodesNavGraph
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.recommendationssurvey.presentation.RecommendationsSurveyViewModel
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyIntent
import ru.calvovel.android.reviews.ui.dialog.ComplainReviewBottomSheetDialog
import ru.calvovel.android.reviews.ui.dialog.EmptyState
import ru.calvovel.android.reviews.ui.dialog.NotEnoughState
import ru.calvovel.android.reviews.ui.dialog.OtherTextValidStatus
import ru.calvovel.android.reviews.ui.dialog.OverLimitState
import ru.calvovel.android.reviews.ui.dialog.ValidTextState
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferDomain
import ru.calvovel.android.ui.dialogs.FourBookDialog

// Shared one-argument callback; mode selects which callback body runs against target.
class CallbackDispatcher(
    val target: Any,
    val mode: Int,
) : Function1<Any?, Any?> {
    /**
     * The when is an expression, so each branch's last value becomes the callback result; any mode
     * outside 0 to 5 falls to the FourBookDialog branch.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            target as SecureTextFieldController
            p1 as FocusState
            // Only losing focus triggers hide on b; gaining focus does nothing.
            if (!p1.isFocused) {
                target.b.hide()
            }
            Unit
        }
        1 -> {
            target as TextFieldDecoratorModifierNode
            p1 as MutableList<Any?>
            // Appends r's layout result when one exists and yields add's Boolean; with no result
            // nothing is added and false is returned.
            target.r.layoutResult?.let { p1.add(it) } ?: false
        }
        2 -> {
            target as SearchBarState
            p1 as LayoutCoordinates
            target.collapsedCoords = p1
            Unit
        }
        3 -> {
            target as ComposeFeatureNavigator
            p1 as EntryProviderScope<Any>
            p1.audioSerialEpisodesNavGraph(target)
            Unit
        }
        4 -> {
            target as RecommendationsSurveyViewModel
            p1 as List<*>
            target.processIntent(SurveyIntent.ToggleGenreOptionSelectedState(p1))
            Unit
        }
        5 -> {
            target as ComplainReviewBottomSheetDialog
            p1 as OtherTextValidStatus
            val tvLeftSymbolsReviewComplain = target.binding.tvLeftSymbolsReviewComplain
            // Colour and text are picked by two separate exhaustive whens over the same status, so
            // a new status needs a case in both.
            val colorInt = ContextCompat.getColor(
                target.requireContext(),
                when (p1) {
                    // Empty and valid input share the hint colour; over-limit and not-enough input
                    // use the error colour.
                    EmptyState, is ValidTextState -> ru.calvovel.android.reviews.R.color.review_hint_color
                    is OverLimitState, is NotEnoughState -> ru.calvovel.android.commons.R.color.error_text_view
                }
            )
            tvLeftSymbolsReviewComplain.setTextColor(colorInt)
            // A ValidTextState with count 5, for example, picks the plural form for 5 and inserts
            // 5 as its argument.
            target.binding.tvLeftSymbolsReviewComplain.text = when (p1) {
                is ValidTextState -> target.resources.getQuantityString(
                    ru.calvovel.android.strings.R.plurals.review_left_symbols_to_send_complain, p1.count, p1.count
                )
                is OverLimitState -> target.resources.getQuantityString(
                    ru.calvovel.android.strings.R.plurals.review_over_limit_to_send_complain, p1.count, p1.count
                )
                is NotEnoughState -> target.getString(ru.calvovel.android.strings.R.string.review_not_enough_symbols_to_send_complain)
                EmptyState -> target.getString(ru.calvovel.android.strings.R.string.review_empty_send_field_to_send_complain)
            }
            Unit
        }
        else -> {
            target as FourBookDialog
            p1 as FourthBookOfferDomain?
            if (target.activity != null && p1 != null) {
                val boughtArts = p1.boughtArts
                val size = boughtArts.size
                // Only the first two bought arts are bound; the size checks keep a list of zero or
                // one element from being indexed past its end.
                if (size > 0) {
                    target.bindBoughtArt(boughtArts[0], target.firstArtCover, target.firstArtTitle, target.firstArtAuthor)
                }
                if (size > 1) {
                    target.bindBoughtArt(boughtArts[1], target.secondArtCover, target.secondArtTitle, target.secondArtAuthor)
                }
                // Shows how many books remain out of three: with one bought art, both the quantity
                // and the format argument are 2.
                target.buyMoreBooksText.text = target.context!!.resources.getQuantityString(
                    ru.calvovel.android.audio.R.plurals.four_book_buy_more_books,
                    3 - boughtArts.size,
                    3 - boughtArts.size
                )
            }
            null
        }
    }
}
