package ru.calvovel.android.core.utils.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.DimenRes

fun Context.openLink(uri: Uri) {
    // Throws ActivityNotFoundException when no app handles the link.
    Intent(Intent.ACTION_VIEW, uri).apply {
        startActivity(this)
    }
}

fun Context.getDimension(@DimenRes resourceId: Int): Float {
    return resources.getDimension(resourceId)
}
