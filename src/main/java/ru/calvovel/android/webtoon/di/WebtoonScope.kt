/*
 * The same name serves as both the Koin scope id and its qualifier.
 */
package ru.calvovel.android.webtoon.di

const val WEBTOON_SCOPE_NAME = "Webtoon_scope"
