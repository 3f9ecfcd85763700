/*
 * Registration popup view event name, its parameter keys, and the three allowed values of its
 * source parameter.
 */
package ru.calvovel.android.analytic.manager.events

const val POP_UP_REGISTRATION_VIEW = "popup_registration_view"

const val REGISTRATION_SOURCE_PARAM = "source"
const val REGISTRATION_USER_ID_PARAM = "user_id"
const val REGISTRATION_SOURCE_MY_BOOKS_PARAM = "my_books"
const val REGISTRATION_SOURCE_BOOK_CARD_PARAM = "book_card"
const val REGISTRATION_SOURCE_PROFILE_PARAM = "profile"
