/*
 * Used as both the Koin scope id and its qualifier.
 */
package ru.calvovel.android.attachmail.root

const val ATTACH_MAIL_SCOPE_NAME = "Attach_user_mail_scope"
