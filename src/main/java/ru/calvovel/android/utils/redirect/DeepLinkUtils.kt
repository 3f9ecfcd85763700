/*
 * Checks whether a link names either redirect host, by plain substring match anywhere in the
 * string.
 */
package ru.calvovel.android.utils.redirect

object DeepLinkUtils {
    fun isAppsFlayerLink(link: String) =  link.contains("click.bookshop.example") || link.contains("bookshop.onelink.example")
}
