/*
 * Maps every book card event name to the EventSetting that decides where the event is routed. Only
 * two settings are used, litresAndYandexEvents and onlyLitresEvents, both shared from the
 * analytics base module. The file annotation sets the JVM class name to BookCardEventsKt. Without
 * it, a file named BookCardEventsKt.kt would compile to BookCardEventsKtKt, so Java callers that
 * use the current name depend on this line. The map is a top-level property, so it is built once
 * when that class is first loaded. All readers then share the same instance, and it holds no other
 * state.
 */
@file:JvmName("BookCardEventsKt")

package ru.calvovel.android.bookcard.domain.analytics

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.litresAndYandexEvents
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.ACTIVATE_SECOND_DISCOUNT_BANNER_CLICK
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.BOOKSHELF_TAKE_BUTTON_CLICK
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.BOOK_CARD_CLICK_BUY
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.BOOK_CARD_CLICK_EXPAND_ABOUT
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.BOOK_CARD_CLICK_SHARED
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.BOOK_CARD_CONTENTS_CLICK
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.BOOK_CARD_RATE_CLICK
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.BOOK_CARD_REVIEW_WRITE_ATTEMPT
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.BOOK_CARD_REVIEW_WRITE_SUCCESS
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.BOOK_CARD_SERIES_CLICK
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.BOOK_CARD_SLIDER_CLICK
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.BOOK_CARD_SUBSCRIPTION_BUTTON_CLICK
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.BOOK_CARD_VIEW
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.BUY_BY_PPD_SECONDARY_BUTTON_CLICK
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.BUY_VARIABLE_SECONDARY_BUTTON_CLICK
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.CHECKOUT_PAYMENT_FAIL
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.CHECKOUT_PAYMENT_SUCCESS
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.FORMAT_SWITCHER_CLICK
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.LISTEN_BY_SUBSCRIPTION_BUTTON_CLICK
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.LISTEN_FRAGMENT_CLICK
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.LISTEN_MINE_BUTTON_CLICK
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.OPEN_LITRES_APP_BUTTON_CLICK
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.PERSON_CARD_CLICK
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.PRIMARY_BUTTON_CLICK
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.QUOTES_SHARE
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.QUOTES_VIEW
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.READ_BY_SUBSCRIPTION_BUTTON_CLICK
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.READ_FRAGMENT_CLICK
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.READ_MINE_BUTTON_CLICK
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.REVIEWS_VIEW
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.SECOND_DISCOUNT_BANNER_VIEW
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.SUBSCRIBE_CLICK
import ru.calvovel.android.bookcard.domain.analytics.BookCardEvents.UNSUBSCRIBE_CLICK

/**
 * Keys are the string values from BookCardEvents, one entry for each of its 33 constants and no
 * key listed twice; if a key were repeated, mapOf would keep only the last value. Six events use
 * litresAndYandexEvents: the card view, series click, about expansion, person card click,
 * subscribe and unsubscribe. The other 27 use onlyLitresEvents. Looking up an absent name with get
 * returns null, so an event gets a setting only once it is listed here. The map is exposed as a
 * read-only Map, so this type offers no way to change routing at run time.
 */
internal val bookCardEvents: Map<String, EventSetting> = mapOf(
    BOOK_CARD_VIEW to litresAndYandexEvents,
    READ_FRAGMENT_CLICK to onlyLitresEvents,
    LISTEN_FRAGMENT_CLICK to onlyLitresEvents,
    BOOK_CARD_REVIEW_WRITE_ATTEMPT to onlyLitresEvents,
    BOOK_CARD_CONTENTS_CLICK to onlyLitresEvents,
    BOOK_CARD_RATE_CLICK to onlyLitresEvents,
    QUOTES_VIEW to onlyLitresEvents,
    QUOTES_SHARE to onlyLitresEvents,
    REVIEWS_VIEW to onlyLitresEvents,
    BOOK_CARD_REVIEW_WRITE_SUCCESS to onlyLitresEvents,
    READ_BY_SUBSCRIPTION_BUTTON_CLICK to onlyLitresEvents,
    LISTEN_BY_SUBSCRIPTION_BUTTON_CLICK to onlyLitresEvents,
    READ_MINE_BUTTON_CLICK to onlyLitresEvents,
    LISTEN_MINE_BUTTON_CLICK to onlyLitresEvents,
    PRIMARY_BUTTON_CLICK to onlyLitresEvents,
    BUY_VARIABLE_SECONDARY_BUTTON_CLICK to onlyLitresEvents,
    BUY_BY_PPD_SECONDARY_BUTTON_CLICK to onlyLitresEvents,
    CHECKOUT_PAYMENT_SUCCESS to onlyLitresEvents,
    CHECKOUT_PAYMENT_FAIL to onlyLitresEvents,
    OPEN_LITRES_APP_BUTTON_CLICK to onlyLitresEvents,
    FORMAT_SWITCHER_CLICK to onlyLitresEvents,
    BOOK_CARD_CLICK_SHARED to onlyLitresEvents,
    BOOK_CARD_SLIDER_CLICK to onlyLitresEvents,
    BOOK_CARD_SERIES_CLICK to litresAndYandexEvents,
    BOOKSHELF_TAKE_BUTTON_CLICK to onlyLitresEvents,
    BOOK_CARD_CLICK_EXPAND_ABOUT to litresAndYandexEvents,
    PERSON_CARD_CLICK to litresAndYandexEvents,
    SUBSCRIBE_CLICK to litresAndYandexEvents,
    UNSUBSCRIBE_CLICK to litresAndYandexEvents,
    SECOND_DISCOUNT_BANNER_VIEW to onlyLitresEvents,
    ACTIVATE_SECOND_DISCOUNT_BANNER_CLICK to onlyLitresEvents,
    BOOK_CARD_CLICK_BUY to onlyLitresEvents,
    BOOK_CARD_SUBSCRIPTION_BUTTON_CLICK to onlyLitresEvents,
)
