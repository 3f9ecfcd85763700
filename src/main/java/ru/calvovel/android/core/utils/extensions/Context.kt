/*
 * Context shortcuts for reading a dimension resource as a float and opening a URI with an
 * ACTION_VIEW intent.
 */
package ru.calvovel.android.core.utils.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.DimenRes

fun Context.getDimension(@DimenRes resourceId: Int) = resources.getDimension(resourceId)

fun Context.openLink(uri: Uri) = startActivity(Intent(Intent.ACTION_VIEW, uri))
