/*
 * Shared id and qualifier name for the Koin scope of the phone-attach flow.
 */
package ru.calvovel.android.ralvano.root

const val ATTACH_PHONE_SCOPE_NAME = "Attach_user_phone_scope"
