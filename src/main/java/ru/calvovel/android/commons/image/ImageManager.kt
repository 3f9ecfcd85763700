package ru.calvovel.android.commons.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.annotation.WorkerThread
import androidx.fragment.app.Fragment

import java.util.concurrent.ExecutionException

import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.utils.Either

interface ImageManager {

    /**
     * The returned builder carries further options for the load; a null view or context leaves the
     * target to those options.
     */
    fun loadAsync(url: String, imageView: ImageView?, context: Context? = null): ImageLoaderBuilder

    fun loadAsync(url: String, fragment: Fragment): ImageLoaderBuilder

    fun loadAsync(artCover: ArtCover, imageView: ImageView?, context: Context? = null): ImageLoaderBuilder

    fun loadAsync(artCover: ArtCover, fragment: Fragment): ImageLoaderBuilder

    /**
     * Must not run on the main thread; a failed load surfaces as InterruptedException or
     * ExecutionException rather than null.
     */
    @WorkerThread
    @Throws(InterruptedException::class, ExecutionException::class)
    suspend fun loadSync(url: String) : Drawable?

    /**
     * Use this method when exact instance of android.graphics.Bitmap is needed
     * */
    suspend fun loadSyncAsBitmap(url: String): Bitmap?

    /**
     * Returns specific error type of [ImageLoadFailure] if image loading failed
     * */
    suspend fun loadSyncAsBitmapEither(url: String): Either<ImageLoadFailure, Bitmap>?

    suspend fun loadSyncAsBitmapFromCachePriority(uri: Uri): Bitmap?

    fun loadAsyncSkipAnyCache(url: String, context: Context)

    /**
     * Allows to release all resources saving app from out-of-memory.
     * For example, it may be useful when reader app goes in background
     * @param level As in [ComponentCallbacks2.onTrimMemory]
     */
    fun trimMemory(level: Int)

}
