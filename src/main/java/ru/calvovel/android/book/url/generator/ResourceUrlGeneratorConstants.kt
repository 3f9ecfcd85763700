/*
 * Resource type codes, the CDN base and the size suffix used when building cover URLs.
 */
@file:JvmName("ResourceUrlGeneratorKt")

package ru.calvovel.android.book.url.generator

object BookResource {
    const val IMAGE = 0
    const val XML = 1
}

const val CDN_PREFIX = "https://cdn.bookshop.example"

internal const val IMAGE_RESOURCE_HIGH_QUALITY_SIZE = "_max1500"
