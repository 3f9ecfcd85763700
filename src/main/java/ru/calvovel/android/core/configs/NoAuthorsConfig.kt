package ru.calvovel.android.core.configs

/**
 * Если книга проиндекслась как книга без автора,
 * в полном списке авторов надо в API сделать id="-1",
 * name="Автор неопределен".
 */
const val NO_AUTHORS_CATALIT_ID = "-1"
/**
 * Paired with NO_AUTHORS_CATALIT_ID; both denote a book indexed without an author.
 */
const val NO_AUTHORS_FULL_NAME = "Автор Неопределен"
