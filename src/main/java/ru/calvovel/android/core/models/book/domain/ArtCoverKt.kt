/*
 * Swaps a trailing .webp for .jpg, so cover.webp becomes cover.jpg; builds stub covers for
 * Compose.
 */
@file:JvmName("ArtCoverKt")

package ru.calvovel.android.core.models.book.domain

fun String.webpToJpg() = if (endsWith(".webp")) {
    substring(0, length - 5) + ".jpg"
} else {
    this
}

fun bookComposeStub(webp: String = "", jpg: String = ""): ArtCover {
    return ArtCover(webp, jpg)
}
