package ru.calvovel.android.reader.readernew.additional.lists.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Прокручивает [PagerState] к странице с заданным индексом, запуская анимацию в [scope].
 */
class PagerPageScroller(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
) : (Int) -> Unit {

    /**
     * Each call starts its own coroutine in scope, so a second call can overlap an animation still
     * running from an earlier one.
     */
    override fun invoke(index: Int) {
        scope.launch { pagerState.animateScrollToPage(index) }
    }
}
