package ru.calvovel.android.tiles.viewholder.model

/**
 * The screen a book tile is shown on; it picks the tile's menu actions. [id] and [title] name the
 * screen in analytics. The ordinal is passed in fragment arguments, so the order is kept.
 */
enum class TilesActionScreen(val id: String, val title: String) {
    MY_BOOKS("my_books", "Мои книги"),
    MY_BOOKS_MAIN_SCREEN_READ_AND_LISTEN("my_books_read_and_listen", "Мои книги: читаю и слушаю"),
    MINE("mine", "Мои"),
    POSTPONED("postponed", "Отложенные"),
    BY_SUBSCRIPTION("by_subscription", "По подписке"),
    LIBRARY("library", "Библиотека"),
    ARCHIVE("archive", "Архив"),
    SHELVES("shelves", "Полки"),
    READ_LISTEN("read_listen", "Читаю и слушаю"),
    DOWNLOADED("downloaded", "Загруженные"),
    READ("read", "Прочитанные"),
    CLOUD("cloud", "Облако"),
    SEARCH("search", "Поиск"),
    SEARCH_MY_BOOKS("search_my_books", "Поиск по моим книгам"),
    AUTHOR("author", "Автор"),
    EDITORIAL("editorial", "Подборка"),
    MAIN_SCREEN_SLIDER("main_screen_slider", "Слайдер главной"),
    MAIN_RECOMMENDATIONS_SLIDER("main_recommendations_slider", "Рекомендации на главной"),
    RECOMMENDATIONS_VERTICAL_LIST("recommendations_vertical_list", "Список рекомендаций"),
}
