/*
 * Holds the event names for My Books analytics. They cover the page view, list view, search,
 * filter clicks, permanent deletion, creating, renaming and deleting lists, and read-and-listen
 * clicks.
 */
package ru.calvovel.android.user.mybooks.analytic

object MyBookEvents {
    const val MY_BOOKS_SEARCH_CLICKED = "my_books_search_click"
    const val MY_BOOKS_PAGE_VIEW = "my_books_page_view"
    const val MY_BOOK_LIST_VIEW = "my_books_list_view"
    const val MY_BOOK_CLICK_FILTER = "my_books_click_filter"

    const val MY_BOOKS_SEARCH_EMPTY_VIEW = "my_books_search_empty_view"
    const val MY_BOOKS_SEARCH_RESULT_VIEW = "my_books_search_results_view"
    const val DELETE_FOREVER_CLICK = "delete_forever_click"
    const val CREATE_LIST = "create_list"
    const val RENAME_LIST = "rename_list"
    const val DELETE_LIST = "delete_list"

    //read and listen events
    const val READ_LISTEN_BOOK_LIST_CLICK = "read_listen_book_list_click"
    /**
     * This name differs from the list click above, so slider taps and list taps in read-and-listen
     * are counted apart.
     */
    const val READ_LISTEN_BOOK_SLIDER_CLICK = "read_listen_book_slider_click"
}
