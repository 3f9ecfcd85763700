/*
 * Turns two unrelated callbacks into one two-argument function, with the branch fixed by kind at
 * construction. Each branch casts the target and arguments to the types it expects, so a mismatch
 * throws ClassCastException. The rating branch passes a bundled integer to the fragment's view
 * model, and the other branch builds and runs composable content for the holder.
 */
package ru.calvovel.android.bookcard.presentation.ui

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.k2
import androidx.compose.foundation.text.selection.CapturedKindFunction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import ru.calvovel.android.profile.presentation.ProfileYearReviewViewHolder
import ru.calvovel.android.year.review.ui.YearReviewLargeViewHolderLayout

// Serves two callbacks, chosen by kind: 0 handles the user rating result, any other value draws the year review card.
internal class ReviewActionFunction(
    private val target: Any,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val bookCardFragment = target as BookCardFragment
                val bundle = p2 as Bundle
                // getInt returns 0 when the key is absent, so a missing rating is passed on as 0.
                val i = bundle.getInt("USER_RATING_RESULT_KEY")
                bookCardFragment.viewModel.onRatingClick(i, true)
            }
            else -> {
                val profileYearReviewViewHolder = target as ProfileYearReviewViewHolder
                // The card is composable content, run here with the given composer and change flags.
                @Suppress("UNCHECKED_CAST")
                val content = yearReviewContent(profileYearReviewViewHolder) as (Composer, Int) -> Unit
                // p1 must be the Composer and p2 the change flags, or the casts throw.
                content(p1 as Composer, p2 as Int)
            }
        }
    }

    /**
     * Both remembered values are keyed on the holder, so they are rebuilt only when a different
     * holder arrives, not on each recomposition.
     */
    private fun yearReviewContent(holder: ProfileYearReviewViewHolder): @Composable () -> Unit = {
        YearReviewLargeViewHolderLayout(
            PaddingValues(16.dp, 16.dp, 16.dp, 0.dp),
            remember(holder) { k2(holder, 6) },
            remember(holder) { CapturedKindFunction(holder, 3) },
        )
    }
}
