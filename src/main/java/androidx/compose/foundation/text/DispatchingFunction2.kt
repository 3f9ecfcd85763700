/*
 * Single function object that picks one of many unrelated behaviours by the integer it was built
 * with. These include restoring saved scroll and offset values, setting semantics, building an
 * animation transform, and registering Koin definitions. Others reduce PDF reader state, configure
 * Glide and JSON, and clear a database table. Each call casts its argument to the type the chosen
 * branch expects, so a mismatched argument throws ClassCastException.
 */
package androidx.compose.foundation.text

import android.graphics.drawable.Drawable
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.sqlite.SQLiteConnection
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.JsonBuilder
import app.lambdas3.LambdaDispatcher10
import app.lambdas3.LambdaDispatcher11
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.binds
import ru.calvovel.android.chapterlist.interaction.dependency.ChapterListDependencyProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.di.playerx.DownloaderXDependencyProviderImpl
import ru.calvovel.android.di.playerx.PlayerNavigatorImpl
import ru.calvovel.android.di.playerx.PlayerXFragmentDependencyImpl
import ru.calvovel.android.downloader.book.DownloadBookScenario
import ru.calvovel.android.feature.pdfreader.core.PdfReaderEffect
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState
import ru.calvovel.android.playerx.downloader.DownloaderXDependencyProvider
import ru.calvovel.android.playerx.interaction.dependency.PlayerXFragmentDependency
import ru.calvovel.android.playerx.navigator.PlayerNavigator
import ru.calvovel.android.playerx.sdcard.SdCardDependencyProvider
import ru.calvovel.android.purchases.common.di.purchaseCommonModule
import ru.calvovel.android.subscription.presentation.model.LandingAction
import ru.calvovel.tea.StateHandlerScope

/** Several single-argument lambdas merged into one class; [switching_field] selects the body. */
class DispatchingFunction2(@JvmField val switching_field: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        return when (switching_field) {
            0 -> {
                // Restores a TextFieldScrollerPosition saved as [offset, isVertical]
                val list = obj as List<*>
                // A true second element gives Vertical, false gives Horizontal; for example,
                // [12.5f, true] restores a vertical position with offset 12.5.
                val orientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
                TextFieldScrollerPosition(orientation, list[0] as Float)
            }
            1 -> {
                (obj as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }
            2 -> {
                obj as AnimatedContentTransitionScope<*>
                // Both fades use a 700 ms tween, and the scope is only cast.
                ContentTransform(fadeIn(tween(700)), fadeOut(tween(700)))
            }
            3 -> {
                val module = obj as Module
                // Each factoryOf makes Koin build a new instance per request, resolving
                // constructor parameters from the container; bind adds PlayerNavigator as a lookup
                // type.
                module.factoryOf(::PlayerNavigatorImpl) bind PlayerNavigator::class
                module.factoryOf(::DownloadBookScenario)
                module.factoryOf(::PlayerXFragmentDependencyImpl) bind PlayerXFragmentDependency::class
                // binds registers this definition under both provider interfaces, so a request for
                // either one resolves here.
                module.factory(
                    definition = LambdaDispatcher10(2) as Definition<DownloaderXDependencyProviderImpl>
                ) binds arrayOf(DownloaderXDependencyProvider::class, SdCardDependencyProvider::class)
                module.factory(definition = LambdaDispatcher11(1) as Definition<ChapterListDependencyProvider>)
                Unit
            }
            // 4 was the VK ID SDK's own error lambda: it reads a member private to the SDK, the SDK
            // carries its own copy, and nothing here builds it.
            5 -> {
                // Restores an Offset saved as [x, y], or false for an unspecified offset
                if (obj == false) {
                    // The value false marks an unspecified offset, so it is checked before the
                    // list cast.
                    Offset.Unspecified
                } else {
                    val list = obj as List<*>
                    // A null coordinate fails the !! with NullPointerException; [3f, 4f] gives
                    // Offset(3f, 4f).
                    val x = (list[0] as Float?)!!
                    val y = (list[1] as Float?)!!
                    Offset(x, y)
                }
            }
            6 -> {
                obj as Int
                Unit
            }
            // Adds purchaseCommonModule to this module's includes and returns the result of
            // includes.
            7 -> (obj as Module).includes(purchaseCommonModule)
            // A null scope is skipped; otherwise its coroutines are cancelled.
            8 -> {
                (obj as StateHandlerScope?)?.cancel()
                Unit
            }
            9 -> {
                (obj as UserAuthDelegate).userDidLogin()
                Unit
            }
            10 -> {
                obj as String
                Unit
            }
            11 -> {
                val content = obj as PdfReaderState.Content
                // copy keeps every other field, so reading page and book id from the original
                // gives the same values.
                val updated = content.copy(bookmarkWasCreated = false)
                // Returns the new state paired with a one-element effect set that deletes the
                // bookmark for that page and book.
                updated to setOf(PdfReaderEffect.DeleteBookmark(content.currentPage, content.bookId))
            }
            // Cross-fades loaded drawables over 200 ms and returns the builder for chaining.
            12 -> (obj as RequestBuilder<Drawable>).transition(DrawableTransitionOptions().crossFade(200))
            13 -> {
                obj as Boolean
                Unit
            }
            // Json built with this setting skips object keys that have no matching property
            // instead of failing.
            14 -> {
                (obj as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            15 -> {
                obj as LandingAction
                Unit
            }
            16 -> {
                // Removes every row of the table.
                val statement = (obj as SQLiteConnection).prepare("DELETE FROM downloaded_webtoon_image")
                // The finally block closes the statement even when step throws.
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            else -> {
                // Any other selector, including 4, lands here and only checks for a String.
                obj as String
                Unit
            }
        }
    }
}
