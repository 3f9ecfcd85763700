package org.koin.generated.DefaultKy

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
suspend fun pagerAutoScrollEffect(
    pagerState: PagerState,
    scope: CoroutineScope,
    isAutoScrolling: MutableState<Boolean>,
    currentPage: MutableIntState,
    pageCount: MutableIntState,
    targetPage: MutableIntState,
    isDragging: MutableState<Boolean>,
    isEnabled: MutableState<Boolean>,
    delayMillis: MutableLongState
) {
    // Если страница изменилась после анимации, вычисляем корректную позицию
    if (isAutoScrolling.value && currentPage.intValue != pageCount.intValue) {
        // Cleared first so this correction runs once per animation and the timer below is not
        // started in the same pass.
        isAutoScrolling.value = false

        val calculatedPage = targetPage.intValue

        val fakeCount = currentPage.intValue
        val realCount = pageCount.intValue

        // Определяем направление скролла на основе lastScrolledBackward
        val lastScrolledBackward = pagerState.lastScrolledBackward
        val lastScrolledForward = pagerState.lastScrolledForward
        // Example: targetPage 7 with currentPage 5 gives correctPage 2.
        val correctPage = calculatedPage % fakeCount
        val correctedOffset = when {
            // Скролл назад - переводим в левую часть (fake пространство)
            lastScrolledBackward -> {
                (correctPage - 1).coerceAtLeast(0) - realCount
            }
            // Скролл вперед - приводим к диапазону realCount..(2 * realCount - 1)
            lastScrolledForward -> {
                // Forward: with realCount 4, correctPage 2 maps to 6, inside 4..7.
                correctPage.coerceAtMost(realCount - 1) + realCount
            }
            // В остальных случаях - приводим к нормальному диапазону
            else -> {
                correctPage.coerceAtMost(realCount) + realCount
            }
        }
        // Example: calculatedPage 7, realCount 4, offset 6 gives 7 - 3 + 6 = 10; never below zero.
        val targetPageWithoutScroll =
            (calculatedPage - calculatedPage % realCount + correctedOffset).coerceAtLeast(0)
        // Syncing the counters keeps the first branch from firing again until they differ.
        currentPage.intValue = pageCount.intValue

        scope.launch {
            // A jump without animation, so the reposition is not visible.
            pagerState.scrollToPage(targetPageWithoutScroll)
        }
    }
    // Обнуляем обработку пользовательского скроллинга
    if (isDragging.value && pagerState.currentPage != targetPage.intValue) {
        // Once the pager has moved off the target page, the drag is treated as finished and auto
        // scrolling can resume.
        isDragging.value = false
    }
    // Запускаем таймер для следующего перехода
    if (isEnabled.value && !isDragging.value && pageCount.intValue > 1 && !isAutoScrolling.value) {
        // Автоматическое переключение через заданный интервал
        delay(delayMillis.longValue) // Используем сохраненную задержку

        // Launched in scope so the animation is not tied to this effect's coroutine, which may be
        // cancelled.
        scope.launch {
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }

}
