/*
 * Names the Koin auth scope, used as both scope id and qualifier.
 */
package ru.calvovel.android.auth.root

const val AUTH_SCOPE_NAME = "Auth_scope"
