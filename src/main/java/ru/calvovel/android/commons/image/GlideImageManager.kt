/*
 * Loads images through Glide, either into views or listeners or as blocking one-off fetches, and
 * can keep covers in app storage for later offline display. The loadAsync overloads return an
 * ImageLoaderBuilder whose terminal callbacks route into loadImage, which picks a request owner,
 * chooses between network, stored file or both, then applies display options, the error fallback
 * and the target. Options and fallback wiring are shared by every display path through two
 * RequestBuilder extensions. Suspend loaders block on Glide futures and map failures to null or an
 * Either. Background cover caching runs on a private IO scope.
 */
package ru.calvovel.android.commons.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.commons.glide.toGlideUrl
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.isNotReleaseBuildType

class GlideImageManager(
    private val context: Context,
    internal val coversUtils: CoversUtils,
    private val networkChecker: NetworkChecker,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : ImageManager {

    /**
     * SupervisorJob keeps one failed background caching job from cancelling the scope, so later
     * launches still run.
     */
    private val coroutineScope = CoroutineScope(coroutineDispatcherProvider.io() + SupervisorJob())

    /**
     * The owner is chosen in fixed priority: explicit context, then image view, then fragment;
     * that owner ties the Glide request to its lifecycle.
     */
    private fun createRequestBuilder(imageLoader: ImageLoader): RequestBuilder<Bitmap>? {
        return when {
            imageLoader.context != null -> Glide.with(imageLoader.context).asBitmap()
            imageLoader.imageView != null -> Glide.with(imageLoader.imageView).asBitmap()
            imageLoader.fragment != null -> Glide.with(imageLoader.fragment).asBitmap()
            // Kotlin's error() throws IllegalStateException here, so a loader with no owner fails
            // loudly outside release builds and is silently skipped (null) in release.
            isNotReleaseBuildType() -> error("no context or image view was provided for Image Manager")
            else -> null
        }
    }

    /**
     * Runs on the IO scope and blocks on Glide futures; it saves under the URL that actually
     * produced the bitmap, so a cover fetched via the fallback is stored under the fallback key.
     */
    private suspend fun loadImageInCacheWithFallback(imageLoader: ImageLoader) {
        val imageUrl = imageLoader.url
        val fallbackUrl = imageLoader.fallbackUrl
        loadSyncAsBitmap(imageUrl)?.let {
            coversUtils.saveCoverToInternalStorage(imageUrl, it)
        } ?: run {
            if (fallbackUrl != null) {
                loadSyncAsBitmap(fallbackUrl)?.let {
                    coversUtils.saveCoverToInternalStorage(fallbackUrl, it)
                }
            }
        }
    }

    internal fun loadImage(imageLoader: ImageLoader) {
        createRequestBuilder(imageLoader)?.let { requestBuilder ->
            if (!imageLoader.localCache) {
                // Without local caching the request goes straight to the network and nothing is
                // written to internal storage.
                requestBuilder
                    .load(imageLoader.url.toGlideUrl())
                    .applyOptions(imageLoader)
                    .applyFallbackAndTarget(imageLoader)
                return
            }

            val coverUri = imageLoader.url
            // Lookup tries the primary URL first, then the fallback URL, matching the keys that
            // loadImageInCacheWithFallback saves under.
            val coverUrl = coversUtils.getCoverPathInInternalStorage(coverUri)
                ?: imageLoader.fallbackUrl?.let { coversUtils.getCoverPathInInternalStorage(it) }

            if (coverUrl != null) {
                // Show the locally stored cover first, then refresh it from the network when online
                createRequestBuilder(imageLoader)?.let {
                    // The cached file is built through a separate builder; when a connection
                    // exists the network request below shows it as a thumbnail on the same target,
                    // otherwise it is loaded alone, so offline users keep the stored cover.
                    val localRequest = it.load(coverUrl)
                        .applyOptions(imageLoader)

                    // Online, the network result replaces the stored thumbnail once it arrives;
                    // the stored file is not rewritten on this path.
                    if (networkChecker.hasConnection()) {
                        requestBuilder
                            .load(imageLoader.url.toGlideUrl())
                            .thumbnail(localRequest)
                            .applyOptions(imageLoader)
                            .applyFallbackAndTarget(imageLoader)
                    } else {
                        localRequest.applyFallbackAndTarget(imageLoader)
                    }
                }
            } else {
                // No stored cover yet: the image is shown from the network while a separate
                // background download saves it, so the next call for this URL takes the
                // stored-cover branch.
                requestBuilder.load(imageLoader.url.toGlideUrl())
                coroutineScope.launch {
                    loadImageInCacheWithFallback(imageLoader)
                }
                requestBuilder
                    .applyOptions(imageLoader)
                    .applyFallbackAndTarget(imageLoader)
            }
        }
    }

    /**
     * Each option is applied only when set; Glide defaults stay otherwise.
     */
    @SuppressLint("CheckResult")
    private fun RequestBuilder<Bitmap>.applyOptions(imageLoader: ImageLoader): RequestBuilder<Bitmap> {
        imageLoader.fitCenter?.let {
            // Only true enables fitCenter; null and false both leave the default scaling.
            if (it) fitCenter()
        }
        val placeholder = imageLoader.placeholder
        val placeholderColor = imageLoader.placeholderColor
        // An explicit placeholder drawable wins over placeholderColor; the color is a resource id
        // resolved with the manager's context, not the request owner.
        when {
            placeholder != null -> {
                placeholder(placeholder)
            }
            placeholderColor != null -> {
                val color = ContextCompat.getColor(context, placeholderColor)
                placeholder(ColorDrawable(color))
            }
        }
        if (imageLoader.animation is ImageAnimation.CrossFadeAnimation) {
            transition(BitmapTransitionOptions().crossFade())
        }
        // Glide's MultiTransformation rejects an empty list, so transformations are applied only
        // when at least one is given.
        val transformations = imageLoader.transformations.takeIf { it.isNotEmpty() }
        transformations?.let {
            transform(MultiTransformation(transformations))
        }
        return this
    }

    @SuppressLint("CheckResult")
    private fun RequestBuilder<Bitmap>.applyFallbackAndTarget(imageLoader: ImageLoader) {
        // The fallback request is built for a copy of the loader with the fallback URL, keeping
        // the same owner, and gets the same options; it is registered as Glide's error request,
        // shown when the main load fails.
        imageLoader.fallbackUrl?.let {
            val fallbackLoader = imageLoader.copy(url = it)
            val fallbackRequestBuilder = createRequestBuilder(fallbackLoader)
                ?.load(it.toGlideUrl())
                ?.applyOptions(imageLoader)
            error(fallbackRequestBuilder)
        }
        when {
            imageLoader.imageLoaderListener != null && imageLoader.imageView != null -> {
                val target = GlideImageManagerLoadIntoClosure2(imageLoader, this@GlideImageManager, imageLoader.imageView)
                into(target)
            }
            imageLoader.imageLoaderListener != null -> {
                val target = GlideImageManagerLoadIntoClosure3(imageLoader)
                into(target)
            }
            imageLoader.imageView != null -> into(imageLoader.imageView)
        }
    }

    /**
     * Both builder callbacks route to loadImage, so the image loads only once the caller finishes
     * the builder.
     */
    override fun loadAsync(url: String, imageView: ImageView?, context: Context?): ImageLoaderBuilder {
        val imageLoaderBuilder = ImageLoaderBuilder(url, imageView = imageView, context = context)
        imageLoaderBuilder.setIntoListener { loadImage(it) }
        imageLoaderBuilder.setIntoImageView {
            loadImage(it)
        }
        return imageLoaderBuilder
    }

    /**
     * Caches are bypassed and the future is discarded, so the fetch runs without a target and the
     * caller gets no result.
     */
    override fun loadAsyncSkipAnyCache(url: String, context: Context) {
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .submit()
    }

    /**
     * get() blocks the calling thread until Glide finishes; unlike the bitmap variants, failures
     * propagate to the caller.
     */
    override suspend fun loadSync(url: String): Drawable? {
        return Glide.with(context)
            .load(url)
            .submit().get()
    }

    override suspend fun loadSyncAsBitmap(url: String): Bitmap? {
        return try {
            Glide.with(context)
                .asBitmap()
                .load(url)
                .submit().get()
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * The blocking get runs on Dispatchers.IO, and failures are mapped to typed results instead of
     * thrown.
     */
    override suspend fun loadSyncAsBitmapEither(url: String): Either<ImageLoadFailure, Bitmap> {
        return try {
            val bitmap = withContext(Dispatchers.IO) {
                Glide.with(context)
                    .asBitmap()
                    .load(url.toGlideUrl())
                    .submit()
                    .get()
            }
            Either.Right(bitmap)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ExecutionException) {
            // Glide wraps load errors in ExecutionException. For example, a 404 response gives a
            // GlideException whose root causes include HttpException, producing HttpError(404);
            // any other cause becomes Unknown.
            val failure = when (val cause = e.cause) {
                null -> ImageLoadFailure.Unknown
                is GlideException -> {
                    val httpException = cause.rootCauses
                        .filterIsInstance<HttpException>()
                        .firstOrNull()
                    if (httpException != null) {
                        ImageLoadFailure.HttpError(httpException.statusCode)
                    } else {
                        ImageLoadFailure.Unknown
                    }
                }
                else -> ImageLoadFailure.Unknown
            }
            Either.Left(failure)
        } catch (_: Throwable) {
            Either.Left(ImageLoadFailure.Unknown)
        }
    }

    /**
     * A stored copy of the cover, looked up by the URI's string form, is preferred; otherwise the
     * original URI is loaded. Any error yields null.
     */
    override suspend fun loadSyncAsBitmapFromCachePriority(uri: Uri): Bitmap? {
        return try {
            val cachedPath = coversUtils.getCoverPathInInternalStorage(uri.toString())
            val source: Uri = cachedPath ?: uri
            Glide.with(context)
                .asBitmap()
                .load(source)
                .submit().get()
        } catch (_: Throwable) {
            null
        }
    }

    override fun trimMemory(level: Int) {
        // The level is passed straight to Glide so it can release cached images under memory
        // pressure.
        Glide.get(context).trimMemory(level)
    }

    override fun loadAsync(
        artCover: ArtCover,
        imageView: ImageView?,
        context: Context?
    ): ImageLoaderBuilder {
        // WebP is requested first, with the JPEG URL as fallback for both display and local
        // caching.
        val imageLoaderBuilder = ImageLoaderBuilder(
            url = artCover.coverUrlWebp,
            imageView = imageView,
            context = context,
            fallbackUrl = artCover.coverUrlJpg,
        )
        imageLoaderBuilder.setIntoListener { loadImage(it) }
        imageLoaderBuilder.setIntoImageView {
            loadImage(it)
        }
        return imageLoaderBuilder
    }

    override fun loadAsync(url: String, fragment: Fragment): ImageLoaderBuilder {
        // Passing the fragment makes it the request owner, since no context or view is given.
        val imageLoaderBuilder = ImageLoaderBuilder(url, imageView = null, fragment = fragment)
        imageLoaderBuilder.setIntoListener { loadImage(it) }
        imageLoaderBuilder.setIntoImageView {
            loadImage(it)
        }
        return imageLoaderBuilder
    }

    override fun loadAsync(artCover: ArtCover, fragment: Fragment): ImageLoaderBuilder {
        // Same WebP-first, JPEG-fallback choice as the view overload, but with the fragment as
        // owner.
        val imageLoaderBuilder = ImageLoaderBuilder(
            url = artCover.coverUrlWebp,
            imageView = null,
            fragment = fragment,
            fallbackUrl = artCover.coverUrlJpg
        )
        imageLoaderBuilder.setIntoListener { loadImage(it) }
        imageLoaderBuilder.setIntoImageView {
            loadImage(it)
        }
        return imageLoaderBuilder
    }
}
