/*
 * Defines the name used as both id and qualifier of one Koin scope.
 */
package ru.calvovel.android.ui.infoforlogin.di

const val INFO_FOR_LOGIN_SCOPE_NAME = "info_for_login_scope"
