/*
 * Shorthand for Int-to-Float conversion, and turns a file into a content Uri through the app's
 * share FileProvider authority.
 */
@file:JvmName("ShareImageUriProviderKt")

package ru.calvovel.android.utils.sharing

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

val Int.f: Float
    get() = toFloat()

/**
 * FileProvider throws IllegalArgumentException for files outside its configured paths.
 */
fun File.uri(context: Context): Uri {
    return FileProvider.getUriForFile(
        context,
        context.packageName + ".share",
        this
    )
}
