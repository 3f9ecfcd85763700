/*
 * Groups safe-mode analytics strings: one category, actions that enable or disable adult content,
 * and three labels.
 */
package ru.calvovel.android.analytics.consts

object SafemodeConsts {
    const val CATEGORY: String = "Safe mode"
    const val ACTION_ENABLE_CONTENT: String = "enable adult content"
    const val ACTION_DISABLE_CONTENT: String = "disable adult content"
    const val LABEL_GENRES_DIALOG: String = "genres dialog"
    const val LABEL_DIALOG: String = "dialog"
    const val LABEL_PROFILE: String = "profile"
}
