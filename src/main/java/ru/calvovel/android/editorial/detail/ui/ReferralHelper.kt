package ru.calvovel.android.editorial.detail.ui

import android.app.Activity
import android.content.Intent

/**
 * What kind of page a shared link points at.
 */
enum class PageType {
    TYPE_EDITORIAL_SET,
}

/**
 * Shares a page link as plain text through the system chooser.
 */
class ReferralHelper {
    fun shareUrl(activity: Activity, @Suppress("UNUSED_PARAMETER") type: PageType, link: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            this.type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
        }
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
