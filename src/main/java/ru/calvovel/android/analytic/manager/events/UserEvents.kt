/*
 * Names the user property for the app language and its parameter key.
 */
package ru.calvovel.android.analytic.manager.events

const val USER_APP_LANGUAGE = "android_app_language"
const val VALUE_LABEL_LANGUAGE_CODE = "language"
