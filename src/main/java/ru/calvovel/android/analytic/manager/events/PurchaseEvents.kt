package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * Тип покупки
 */
internal const val ITEM_PURCHASE: String = "item_purchase"

/**
 * Имя тапа в БК для перехода к покупке
 */
internal const val CLICK_BUY: String = "click_buy"

/**
 * Открытие экрана покупки
 */
internal const val BOOK_CARD_FRAGMENT_CLICK: String = "book_card_fragment_click"

/**
 * Флаг, инициирована ли покупка сразу после регистрации
 */
internal const val IS_AUTOREG: String = "is_autoreg"

/**
 * Источник покупки
 */
internal const val SOURCE_PURCHASE: String = "source"

/**
 * Статус подписки, может быть активной, неактивной или в грейс-периоде
 */
internal const val BELVEREX_STATUS: String = "recurrent_status"

/**
 * Метод проверяет, есть ли переданный [source] в списке допустимых источников ([PurchaseSources])
 * или совпадает ли он с SourceInternal.EbookTrialUpgrade или SourceInternal.EbookTrialUpsale,
 * и возвращает соответствующий Bool
 */
internal fun checkIfAppMetricaAnalyticsContainsSource(
    source: String,
): Boolean {
    // A source is accepted if it matches any PurchaseSources entry, or is one of the two ebook
    // trial names.
    return PurchaseSources.entries.any { it.source == source } || when (source) {
        SourceInternal.EbookTrialUpgrade.nameParam,
        SourceInternal.EbookTrialUpsale.nameParam,
        -> true

        else -> false
    }
}

internal fun mapRecurrentStatus(
    status: String,
): String {
    // Only the exact lowercase strings "true", "false" and "grace" are mapped; anything else,
    // including "TRUE" or an empty string, gives "".
    return when (status) {
        "true" -> BelverexStatus.ACTIVE.status
        "false" -> BelverexStatus.NO_ACTIVE.status
        "grace" -> BelverexStatus.GRACE.status
        else -> ""
    }
}
