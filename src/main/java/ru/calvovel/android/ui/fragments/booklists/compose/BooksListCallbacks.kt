package ru.calvovel.android.ui.fragments.booklists.compose

import ru.calvovel.android.customdebug.xmltocompose.ArtCellClick
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import ru.calvovel.android.tiles.viewholder.model.ArtContent

/**
 * Все возможные события UI-слоя в рамках экрана списка книг
 * @property onBackClick Клик по кнопке "Назад" (Навигация "Назад")
 * @property onRefresh Обновить содержимое
 * @property onFiltersClick Нажатие на кнопку фильтров
 * @property onFastFilterClick Нажатие на фильтр для переключения
 * @property onSortingSelected Выполнить сортировку выбранным типом
 * @property onFirstVisibleBookChanged Первая видимая книга изменена
 * @property onRetryClick Обработать повторно ошибку загрузки контента
 * @property onLoadMore Запросить загрузку следующей пачки данных
 * @param onArtCellClick клик по элементу списка
 */
data class BooksListCallbacks(
    val onRefresh: () -> Unit,
    val onRetryClick: () -> Unit,
    val onLoadMore: () -> Unit,
    val onArtCellClick: (ArtContent, Int, ArtCellClick) -> Unit,
    val onBackClick: () -> Unit = {},
    val onFirstVisibleBookChanged: (Int) -> Unit = {},
    val onFiltersClick: () -> Unit = {},
    val onFastFilterClick: (FastFilterUiItem) -> Unit = {},
    val onSortingSelected: (ArtsOrderDomain) -> Unit = {},
)
