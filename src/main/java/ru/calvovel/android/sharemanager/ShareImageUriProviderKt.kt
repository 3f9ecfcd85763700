/*
 * Helpers that turn a File into a FileProvider content Uri and convert an Int to a Float.
 */
@file:JvmName("ShareImageUriProviderKt")

package ru.calvovel.android.sharemanager

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

fun File.uri(context: Context): Uri {
   return FileProvider.getUriForFile(context, context.packageName + ".share", this)
}

val Int.f get() = this.toFloat()
