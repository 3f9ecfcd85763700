/*
 * Event name strings for the follows screen, grouped by the action they report: screen open and
 * close, filter, sort, the persons list, card clicks, the discovery button and the card's
 * additional menu. Only the string values identify an event, so renaming a constant leaves them as
 * they are, while editing a value changes the event name that gets reported.
 */
package ru.calvovel.android.follows.analytics

object FollowsEvents {
    //Откытие экрана
    const val FOLLOWS_SCREEN_OPEN = "my_books_list_view"
    const val FOLLOWS_SCREEN_CLOSE = "my_follows_page_close"

    //Фильтр на экране
    const val FOLLOWS_SCREEN_FILTER_CLICK = "my_follows_button_filter_click"

    //Сортировка на экране
    const val FOLLOWS_SCREEN_SORT_CLICK = "my_follows_button_sort_click"
    const val FOLLOWS_SCREEN_SORT_CLOSE = "my_follows_sort_close"

    //Открытие/Закрытие списка людей
    const val FOLLOWS_SCREEN_PERSONS_OPEN = "my_follows_page_persons_open"
    const val FOLLOWS_SCREEN_PERSONS_CLOSE = "my_follows_page_persons_close"

    //Клик на обложку
    const val FOLLOWS_SCREEN_CARD_CLICK = "my_follows_button_minicard_click"

    //Клик по кнопке "найти еще"
    const val FOLLOWS_SCREEN_FIND_CLICK = "my_follows_button_discovery_click"

    //На карточке follows
    const val FOLLOWS_SCREEN_MENU_CLICK = "my_follows_button_additional_menu_click"
    const val FOLLOWS_SCREEN_MENU_CLOSE = "my_follows_button_minicard_close"
    const val FOLLOWS_SCREEN_MENU_UNFOLLOW = "my_follows_additional_menu_unfollow"
    const val FOLLOWS_SCREEN_MENU_UNSUBSCRIBE = "my_follows_additional_menu_unsubscribe"

}
