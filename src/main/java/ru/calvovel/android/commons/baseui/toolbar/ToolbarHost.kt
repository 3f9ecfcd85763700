package ru.calvovel.android.commons.baseui.toolbar

import androidx.appcompat.widget.Toolbar

/**
 * Интерфейс для хоста тулбара.
 */
interface ToolbarHost {
    /**
     * Тулбар экрана.
     */
    val screenToolbar: Toolbar
}
