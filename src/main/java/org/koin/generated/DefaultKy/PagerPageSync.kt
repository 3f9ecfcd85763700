/*
 * When called with a visibility flag, it copies the pager's current page into the shared int state
 * and then stores the flag, so both states change together on every call.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Синхронизация текущей страницы пейджера с состоянием видимости
 */
private class PagerPageSync(
    private val pagerState: PagerState,
    private val currentPageState: MutableIntState,
    private val isVisible: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        currentPageState.intValue = pagerState.currentPage
        isVisible.value = visible
    }
}
