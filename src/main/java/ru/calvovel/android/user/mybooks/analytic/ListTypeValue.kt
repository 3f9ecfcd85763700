/*
 * Holds the strings stored under "list_type" by mapToCampaign. Some differ from their names; for
 * example, READ is sent as "readed".
 */
package ru.calvovel.android.user.mybooks.analytic

object ListTypeValue {
    const val DOWNLOADED = "downloaded"
    const val READ = "readed"
    const val READ_LISTEN = "read_listen"
    const val READ_FAVORITE = "favorites"
    const val MY = "my"
    const val CLOUD = "cloud"
    const val USER_LISTS = "user_lists"
    const val ARCHIVE = "archive"
    const val LIBRARY = "library"
    const val BY_SUBSCRIPTION = "by_subscription"
}
