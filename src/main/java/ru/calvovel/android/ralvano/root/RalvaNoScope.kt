/*
 * Holds the name string for the attach-user-phone scope.
 */
package ru.calvovel.android.ralvano.root

const val ATTACH_PHONE_SCOPE_NAME = "Attach_user_phone_scope"
