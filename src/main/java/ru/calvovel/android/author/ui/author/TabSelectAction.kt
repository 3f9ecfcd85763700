/*
 * Makes a tab click handler that launches the block built from the pager state and target page in
 * the given coroutine scope.
 */
package ru.calvovel.android.author.ui.author

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun TabSelectAction(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    page: Int
): () -> Unit = {
    coroutineScope.launch(
        block = AuthorPagerLayoutAuthorTabRowClosure3x1x2x1x1(pagerState, page)
    )
    Unit
}
