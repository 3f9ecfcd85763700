/*
 * Declares the book-opening calls that splash code depends on. openBook and openPdfFromDisk
 * suspend, so callers need a coroutine, and the EPUB call returns a Boolean.
 */
package ru.calvovel.android.splash.providers

import android.content.Context
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

interface BookProvider {
    fun openOurBookFromFileProvider(hubId: Long)
    suspend fun openBook(context: Context, bookId: Long)
    suspend fun openPdfFromDisk(contentUri: Uri, name: String)
    fun openExternalEpubCustomBook(activity: AppCompatActivity, resultPath: String): Boolean
}
