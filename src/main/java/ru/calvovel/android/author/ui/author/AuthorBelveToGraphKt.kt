/*
 * Declares one top-level string constant, which Java code reaches through the class
 * AuthorBelveToGraphKt.
 */
@file:JvmName("AuthorBelveToGraphKt")

package ru.calvovel.android.author.ui.author

const val AUTHOR_SCOPE_NAME = "author_page"
