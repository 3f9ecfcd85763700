package androidx.compose.material3

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.collection.LongSparseArray
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.material3.internal.MutableWindowInsets
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao_Impl
import com.bumptech.glide.load.model.GlideUrl
import java.io.File
import java.net.URISyntaxException
import java.net.URL
import kotlinx.coroutines.sync.Mutex
import androidx.room.EntityDeleteOrUpdateAdapter
import ru.calvovel.android.core.db.room.genre.GenreToChildrenDao_Impl
import ru.calvovel.android.feature.pdfreader.ui.PdfReaderCallbacks

/**
 * Runs one of eight branches chosen by a, where b and c are captured values and p1 is the call
 * argument. Each cast must match what the creator passes for that a, and any a outside 0..6 runs
 * the lifecycle branch.
 */
class InsetsExcludeOrActionLambda(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(
        p1: Any?,
    ): Any? = when (a) {
        0 ->
            {
                val collection: MutableWindowInsets = b as MutableWindowInsets
                val insets: WindowInsets = c as WindowInsets
                val defaultInsets: WindowInsets = p1 as WindowInsets
                // Reassigned on every call, so the holder always reflects the latest default
                // insets subtracted from the captured ones.
                collection.insets = insets.exclude(defaultInsets)
                Unit
            }
        1 ->
            {
                val instance: WorkSpecDao_Impl = b as WorkSpecDao_Impl
                val entity: WorkSpec = c as WorkSpec
                val connection: SQLiteConnection = p1 as SQLiteConnection
                @Suppress("UNCHECKED_CAST")
                (WorkSpecDao_Impl::class.java.getDeclaredField("__updateAdapterOfWorkSpec").apply { isAccessible = true }.get(instance) as EntityDeleteOrUpdateAdapter<WorkSpec>).handle(connection, entity)
                Unit
            }
        2 ->
            {
                val instance: Mutex = b as Mutex
                val owner: Any = c!! // the mutex's CancellableContinuationWithOwner (internal to kotlinx)
                // Unlocks with owner.b as the owner; a kotlinx Mutex throws if it is held by a
                // different owner.
                Unit.also { instance.unlock(owner = owner.javaClass.getDeclaredField("owner").apply { isAccessible = true }.get(owner)) }
            }
        3 ->
            {
                val mobileUrl: String = p1 as String
                val desktopIdent: Any = c as Any
                // Turns the Glide model into a URL string that can be looked up in the given one.
                val desktopUrl: String =
                    when {
                        desktopIdent is Uri -> desktopIdent.toString()

                        desktopIdent is File -> desktopIdent.toURI().toString()

                        desktopIdent is GlideUrl -> desktopIdent.toStringUrl()

                        desktopIdent is String -> desktopIdent

                        desktopIdent is URL ->
                            try {
                                desktopIdent.toURI().toString()
                            } catch (e: URISyntaxException) {
                                desktopIdent.toString()
                            }

                        else -> desktopIdent.toString()
                    }
                mobileUrl.contains(desktopUrl)
            }
        4 ->
            {
                val instance: GenreToChildrenDao_Impl = b as GenreToChildrenDao_Impl
                val connection: SQLiteConnection = c as SQLiteConnection
                val map: LongSparseArray<*> = p1 as LongSparseArray<*>
                @Suppress("UNCHECKED_CAST")
                instance.fetchGenres(connection, map as LongSparseArray<ru.calvovel.android.core.models.genre.GenreEntity?>)
                Unit
            }
        5 ->
            {
                @Suppress("UNCHECKED_CAST")
                val xAnimationState: Animatable<Float, AnimationVector1D> = b as Animatable<Float, AnimationVector1D>
                @Suppress("UNCHECKED_CAST")
                val yAnimationState: Animatable<Float, AnimationVector1D> = c as Animatable<Float, AnimationVector1D>
                val size: GraphicsLayerScope = p1 as GraphicsLayerScope
                Unit.also {
                    // The animated values are read inside the layer block, so each animation frame
                    // updates the layer's translation.
                    size.translationX = xAnimationState.value
                    size.translationY = yAnimationState.value
                }
            }
        6 ->
            {
                @Suppress("UNCHECKED_CAST")
                val flag: MutableState<Boolean> = b as MutableState<Boolean>
                val callback: PdfReaderCallbacks = c as PdfReaderCallbacks
                val actual: Int = p1 as Int
                // The flag is set before the callback runs and is never reset here.
                flag.value = true
                callback.onBrightnessChange(actual)
                Unit
            }
        else ->
            {
                val application: Application = b as Application
                @Suppress("UNCHECKED_CAST")
                val onPaused: () -> Unit = c as () -> Unit
                val scope: DisposableEffectScope = p1 as DisposableEffectScope
                // Reports every paused activity while the effect is active.
                val callbacks = object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

                    override fun onActivityStarted(activity: Activity) = Unit

                    override fun onActivityResumed(activity: Activity) = Unit

                    // Fires for every activity in the application, not only the one hosting the
                    // effect.
                    override fun onActivityPaused(activity: Activity) {
                        onPaused()
                    }

                    override fun onActivityStopped(activity: Activity) = Unit

                    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

                    override fun onActivityDestroyed(activity: Activity) = Unit
                }
                // The callback is registered once per effect. Without the matching unregister
                // below, the application would keep calling onPaused after the effect leaves.
                application.registerActivityLifecycleCallbacks(callbacks)
                scope.onDispose {
                    application.unregisterActivityLifecycleCallbacks(callbacks)
                }
            }
    }
}
