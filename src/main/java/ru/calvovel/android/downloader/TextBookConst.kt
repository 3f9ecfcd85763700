/*
 * Declares one top-level string constant shared across the downloader package.
 */
package ru.calvovel.android.downloader

const val TEXT_BOOK_UNZIPPED_POSTFIX = "unzipped"
