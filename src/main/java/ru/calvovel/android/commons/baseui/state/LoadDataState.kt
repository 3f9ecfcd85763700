package ru.calvovel.android.commons.baseui.state

/**
 * Состояние загрузкиданных.
 */
sealed class LoadDataState {
    /**
     * При первой загрузке данных.
     */
    object Initial : LoadDataState()

    /**
     * При загрузке данных при вызове pull-to-refresh.
     */
    object Refresh: LoadDataState()

    /**
     * При дозагрузке данных(пагинация).
     */
    object More : LoadDataState()
}
