package ru.calvovel.android.collections

import ru.calvovel.android.collections.domain.models.CollectionItem
import ru.calvovel.android.collections.domain.models.SelectionType
import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * Описывает навигационные методы, доступные из данного модуля
 */
interface CollectionNavigator {
    /**
     * Открыть окно с полным перечислением элементов коллекции (коллекции или подборки)
     * @param title - Название
     * @param selectionType - тип как данный список открывается
     * @param sourceInternal - источник
     */
    fun openAllSelectionFragment(title: String, selectionType: SelectionType, sourceInternal: SourceInternal)

    /**
     * Открыть элемент коллекции (подборку или коллекцию)
     * @param fromType - Тип, из которого открыт элемент
     * @param collectionItem - элемент коллекции
     * @param sourceInternal - источник
     */
    fun openSelectionItem(fromType: SelectionType, collectionItem: CollectionItem, sourceInternal: SourceInternal)
}
