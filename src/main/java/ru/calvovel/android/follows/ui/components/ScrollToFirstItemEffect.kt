package ru.calvovel.android.follows.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.collections.immutable.ImmutableList

/**
 * Виртуальный компонент для прокрутки списка к первому элементу
 * @param itemList List<T> - список для просмотра
 * @param itemListState - состояние списка
 * @param isNeedScrollToFirst - нужно ли проматать к первому эелемнту
 * @param onNotifyScrollCompleted - колбэк окончания прокрутки
 */
@Composable
internal fun <T> ScrollToFirstItemEffect(
    itemList: ImmutableList<T>,
    itemListState: LazyListState,
    isNeedScrollToFirst: Boolean,
    onNotifyScrollCompleted: () -> Unit
) {
    // Keyed on the list only, so the scroll runs once per new list instance; a change of
    // isNeedScrollToFirst alone does not restart it.
    LaunchedEffect(key1 = itemList) {
        if (isNeedScrollToFirst) {
            itemListState.scrollToItem(0)
            // Called only after scrollToItem returns, so the flag can be cleared without the next
            // list scrolling again.
            onNotifyScrollCompleted()
        }
    }
}
