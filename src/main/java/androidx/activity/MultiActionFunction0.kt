/*
 * Bundles twenty unrelated zero-argument actions into one Function0 and runs the one picked by
 * caseId, which is fixed when the object is built. Each branch casts target to the type it
 * expects, so a target that does not match its caseId fails with a cast exception when invoke
 * runs, not when the object is created. Results include booleans, floats, Koin parameter holders,
 * an adapter, a listener and a list of resource roots; branches that only have side effects return
 * Unit. Nothing is cached between calls, so every invoke reads target again.
 */
package androidx.activity

import android.os.BaseBundle
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.core.DataStoreImpl
import androidx.fragment.app.Fragment
import com.vk.id.internal.auth.AuthActivity
import java.io.File
import java.net.URI
import java.util.Collections
import kotlin.text.StringsKt
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.internal.ResourceFileSystem
import okio.internal.ZipFilesKt
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.checkout.core.presentation.adapter.PaymentBookAdapter
import ru.calvovel.android.checkout.core.presentation.adapter.PaymentLitresBelverexAdapter
import ru.calvovel.android.checkout.core.presentation.adapter.PaymentLitresSubscriptionAdapter
import ru.calvovel.android.checkout.core.presentation.adapter.ProductItemAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.purchase.CheckoutArgs
import ru.calvovel.android.customdebug.xmltocompose.ArtCellClick
import ru.calvovel.android.genres.presentation.ui.fragments.ContentBlockListGenreFragment
import ru.calvovel.android.performance.PerformanceRepositoryImpl
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModelDownloadDelegate
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsScreenHost
import ru.calvovel.android.shared.homepage.ui.holders.quotes.QuotesItemViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.quotes.QuotesItemSwipeListener
import ru.calvovel.android.ui.activities.MainActivity

/**
 * Both fields are public JVM fields and nothing here reassigns them; any caseId outside 0 to 18,
 * negatives included, falls through to the final branch.
 */
class MultiActionFunction0(@JvmField val target: Any?, @JvmField val caseId: Int) : Function0<Any?> {
            override fun invoke(): Any? {
                when (caseId) {
                    0 -> {
                        // Passes the activity to ComponentActivity.e and returns its result
                        // unchanged.
                        return ComponentActivity.e(target as ComponentActivity)
                    }
                    1 -> {
                        val scope = target as TextLinkScope
                        val text: AnnotatedString = scope.c
                        val layoutInput = scope.textLayoutResult?.layoutInput
                        // True only when the scope's text equals the text its current layout was
                        // built from; with no layout result yet the right side is null, and since
                        // text is non-null the result is false.
                        return text == layoutInput?.text
                    }
                    2 -> {
                        return (target as CursorAnchorInfoController).a()
                    }
                    3 -> {
                        val scope = target as TwoRowsTopAppBarOverrideScope
                        val topAppBarOverride = DefaultTwoRowsTopAppBarOverride
                        // Falls back to 0f when there is no scroll behavior or it has no state, so
                        // the caller always gets a Float.
                        return scope.scrollBehavior?.state?.collapsedFraction ?: 0.0f
                    }
                    4 -> {
                        return DataStoreImpl.d(target as DataStoreImpl<*>)
                    }
                    5 -> {
                        return AuthActivity.h(target as AuthActivity)
                    }
                    6 -> {
                        // Wraps the host's args in a Koin parameters holder, ready to be passed
                        // into an injection call.
                        return parametersOf((target as ReaderListsScreenHost).args)
                    }
                    7 -> {
                        val holder = target as ProductItemAdapter.CheckoutItemHolder
                        // The delegates are added in this order before build; only the book
                        // delegate receives the holder's image manager, and the other two take no
                        // arguments.
                        return CompositeAdapter.Builder().add(PaymentBookAdapter(holder.imageManager)).add(PaymentLitresSubscriptionAdapter()).add(PaymentLitresBelverexAdapter()).build()
                    }
                    8 -> {
                        val system = target as ResourceFileSystem
                        val classLoader = system.a
                        val fileSystem = system.b
                        // Plain directory roots on the class path
                        val directoryRoots = ArrayList<Pair<FileSystem, Path>>()
                        // Each URL found here is kept only if its protocol is "file", and is then
                        // converted to an okio path on the target's file system; every other URL
                        // gives null and is skipped.
                        for (url in Collections.list(classLoader.getResources(""))) {
                            val pair: Pair<FileSystem, Path>? = if (url.protocol != "file") {
                                null
                            } else {
                                fileSystem to File(url.toURI()).toOkioPath()
                            }
                            if (pair != null) {
                                directoryRoots.add(pair)
                            }
                        }
                        // Jar roots found through their manifests
                        val jarRoots = ArrayList<Pair<FileSystem, Path>>()
                        for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                            val s = url.toString()
                            var pair: Pair<FileSystem, Path>? = null
                            // Only URLs starting with "jar:file:" can give a root; any other URL
                            // leaves pair null, so it is not added.
                            if (s.startsWith("jar:file:")) {
                                val bangIndex = StringsKt.r(s, "!")
                                if (bangIndex != -1) {
                                    // For s = "jar:file:/app/lib.jar!/META-INF/MANIFEST.MF", with
                                    // bangIndex at that "!", the slice from index 4 drops "jar:"
                                    // and leaves "file:/app/lib.jar", which URI.create and File
                                    // turn into a local path.
                                    val jarPath = s.substring(4, bangIndex)
                                    // The jar is opened as a zip file system on top of the
                                    // target's file system and paired with ResourceFileSystem.d as
                                    // its root path.
                                    pair = ZipFilesKt.openZip(
                                        File(URI.create(jarPath)).toOkioPath(),
                                        fileSystem,
                                        androidx.compose.foundation.gestures.CaseBodyFunction1(10)
                                    ) to ResourceFileSystem.d
                                }
                            }
                            if (pair != null) {
                                jarRoots.add(pair)
                            }
                        }
                        // Directory roots come first and jar roots after them, each group in the
                        // order the loader listed it; if neither pass finds anything, the result
                        // is an empty list.
                        return directoryRoots + jarRoots
                    }
                    9 -> {
                        // Any configuration that is not e-ink reports "android"; no third value is
                        // possible.
                        return if ((target as PerformanceRepositoryImpl).appConfigurationProvider.isEink()) "eink" else "android"
                    }
                    10 -> {
                        // Unlike case 6, the target itself is the single parameter; case 11 does
                        // the same with CheckoutArgs.
                        return parametersOf(target as RalvaNoArgs)
                    }
                    11 -> {
                        return parametersOf(target as CheckoutArgs)
                    }
                    // Calls the click callback held in target with ArtCellClick.Cell, then returns
                    // Unit as the result.
                    12 -> {
                        (target as (ArtCellClick) -> Unit).invoke(ArtCellClick.Cell)
                        return Unit
                    }
                    13 -> {
                        // Divides the state's numeric value by 100: a value of 75 gives 0.75f, and
                        // a non-numeric value fails the cast.
                        return ((target as State<*>).value as Number).toFloat() / 100
                    }
                    14 -> {
                        val fragment: Fragment = target as ContentBlockListGenreFragment
                        // Missing arguments throw, but a bundle without ARG_GENRE_ID still returns
                        // 0L, because that is the Bundle default for getLong.
                        val arguments: BaseBundle = fragment.arguments
                            ?: throw IllegalStateException("Not found genre id in args")
                        return arguments.getLong("ARG_GENRE_ID")
                    }
                    15 -> {
                        return PlayerViewModelDownloadDelegate.downloadCompletedAction(target as PlayerViewModel)
                    }
                    16 -> {
                        val state = target as MutableTransitionState<Boolean>
                        // True only once the transition has settled at false, for example isIdle
                        // true and currentState false; an idle state resting at true, or any
                        // running transition, gives false.
                        return state.isIdle && !state.currentState
                    }
                    17 -> {
                        return (target as MutableFloatState).floatValue
                    }
                    18 -> {
                        // Builds a new swipe listener bound to the view holder on every call; no
                        // listener is reused.
                        return QuotesItemSwipeListener(target as QuotesItemViewHolder)
                    }
                    else -> {
                        (target as MainActivity).getNavigator().openMyBooks()
                        // Reached for caseId 19 and any other unlisted value, so in that case
                        // target must be a MainActivity.
                        return Unit
                    }
                }
            }
        }
