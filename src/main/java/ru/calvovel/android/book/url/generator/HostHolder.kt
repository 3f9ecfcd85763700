package ru.calvovel.android.book.url.generator

/**
 * Holder for host
 * @param currentHost current host
 * @param imageHost current image host
 * */
data class HostHolder(
    val currentHost: String,
    val imageHost: String,
)
