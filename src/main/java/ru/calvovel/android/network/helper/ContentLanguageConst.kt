/*
 * Declares one top-level constant holding a default content language code.
 */
package ru.calvovel.android.network.helper

const val DEFAULT_LANG_CONTENT = "ru"
