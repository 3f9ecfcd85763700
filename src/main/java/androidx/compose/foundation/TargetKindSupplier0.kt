/*
 * Runs one of seventeen unrelated actions against a single target, chosen by the kind fixed at
 * construction: kinds 0 to 15 each have a branch, and any other value falls to the last one. Every
 * branch first casts target to the type it needs, so a target that doesn't match its kind fails
 * with ClassCastException when invoked. Nothing is kept between calls, so the state flow and DAO
 * branches build a new instance on every invoke. Several branches only perform a side effect and
 * return Unit or true.
 */
package androidx.compose.foundation

import app.di.typed
import android.graphics.Rect
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.a
import androidx.window.layout.SafeWindowLayoutComponentProvider
import androidx.window.reflection.ReflectionUtils
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow
import app.di.dispatch.LambdaDispatch0
import okhttp3.internal.closeQuietly
import okhttp3.internal.ws.WebSocketWriter
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.bookcard.presentation.ui.PodcastEpisodesFragment
import ru.calvovel.android.bookcard.presentation.ui.recycler.episodes.EpisodesAdapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer.episode.EpisodeShimmerAdapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle.SubTitleRowAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl
import ru.calvovel.android.core.db.room.position.BookPositionDao_Impl
import ru.calvovel.android.core.models.dravazo.DravaZoListArgs
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.darkmode.data.LTDarkThemeRepository
import ru.calvovel.android.errorblock.LoadingErrorListFooterAdapter
import ru.calvovel.android.playerx.downloader.service.AudioDownloadService
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter
import ru.calvovel.android.selvenix.presentation.ui.adapter.SelveNixAdapterFactory
import ru.calvovel.android.selvenix.presentation.ui.fragment.SelveNixFragment
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderState
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListFragment

// kind selects which action is run against target
class TargetKindSupplier0(
    val target: Any?,
    val kind: Int
) : Function0<Any?>
{
    override fun invoke(): Any? {
        val source = target

        when (kind) {
            0 -> {
                // M is invoked only when non-null, but let runs on the call's result either way,
                // so this branch always returns true.
                return (source as CombinedClickableNode).M?.invoke().let { true }
            }
            1 -> {
                // Calls T with the negation of S, so when S is true, false is passed; whatever T
                // returns is returned.
                return (source as androidx.compose.foundation.selection.i_2).T.invoke(!source.S)
            }
            2 -> {
                return (source as TextFieldSelectionState).autofill()
            }
            3 -> {
                // Runs the target as a no-argument function and returns true once it completes.
                val function = source as Function0<Unit>
                val spec = a
                return function.invoke().let { true }
            }
            4 -> {
                // Checks that the folding feature class exposes the expected public getters
                val foldingFeatureClass = (source as SafeWindowLayoutComponentProvider).a
                    .loadClass("androidx.window.extensions.layout.FoldingFeature")
                // Class.getMethod throws NoSuchMethodException when a getter is absent, so a
                // missing method surfaces as an exception; only a wrong return type or a
                // non-public getter yields false.
                val getBounds = foldingFeatureClass.getMethod("getBounds")
                val getType = foldingFeatureClass.getMethod("getType")
                val getState = foldingFeatureClass.getMethod("getState")
                val utils = ReflectionUtils
                // Checks run in the order bounds, type, state, and the first failure returns false
                // without examining the rest.
                if (!utils.doesReturn(getBounds, Rect::class) || !utils.isPublic(
                        getBounds
                    )
                ) {
                    return false
                }
                // getType and getState must both return Int, so one class value serves both
                // checks.
                val intClass: KClass<*> = Int::class
                if (!utils.doesReturn(getType, intClass) || !utils.isPublic(getType)) {
                    return false
                }
                if (!utils.doesReturn(getState, intClass) || !utils.isPublic(getState)) {
                    return false
                }
                return true
            }
            5 -> {
                return (source as WebSocketWriter).closeQuietly()
            }
            6 -> {
                // A new MutableStateFlow seeded with the repository's current darkModeSettings is
                // created on each call, so separate invocations never share one flow.
                return MutableStateFlow(
                    (source as LTDarkThemeRepository).darkModeSettings
                )
            }
            7 -> {
                val database = source as AppRoomDatabase_Impl
                AppRoomDatabase_Impl.initialIndex
                // Each call builds a new DAO over the given database rather than reusing one.
                return BookPositionDao_Impl(
                    database
                )
            }
            8 -> {
                // Runs the Runnable directly on the calling thread and returns its Unit result.
                return (source as Runnable).run()
            }
            9 -> {
                // Wraps the list arguments as a single Koin parameter set for injection.
                return parametersOf(
                    (source as DravaZoListArgs)
                )
            }
            10 -> {
                val fragment = source as PodcastEpisodesFragment
                val builder = CompositeAdapter.Builder()
                val imageManager = fragment.imageManager.value as ImageManager
                // Registers four adapters in this order: episodes, subtitle rows, loading-error
                // footer, shimmer; the view model fills two of the EpisodesAdapter's arguments.
                return builder
                    .add(
                        EpisodesAdapter(
                            fragment.viewModel,
                            imageManager,
                            fragment.viewModel
                        )
                    )
                    .add(SubTitleRowAdapter(fragment.viewModel))
                    .add(
                        LoadingErrorListFooterAdapter(
                            androidx.compose.material.ripple.a_2(
                                fragment,
                                5
                            )
                        )
                    )
                    .add(EpisodeShimmerAdapter())
                    .build()
            }
            11 -> {
                val navigator = source as ComposeFeatureNavigator
                // popBackStackOrClose is called first and showExternal second; the branch returns
                // Unit rather than either call's result.
                navigator.popBackStackOrClose()
                navigator.showExternal(
                    androidx.compose.foundation.text.input.internal.SharedIndexFunction1(
                        4
                    ).typed()
                )
                return Unit
            }
            12 -> {
                return AudioDownloadService.createDownloadNotificationHelper(
                    source as AudioDownloadService
                )
            }
            13 -> {
                // showInterface runs only when readerView is non-null, passing the reader style
                // and the upsale flag; Unit is returned in both cases.
                return Unit.also {
                    (source as ReaderPresenter).readerView
                        ?.showInterface(
                            (source.bitmapBuilder)
                                .readerStyle,
                            source.shouldShowOpenUpsaleButton
                        )
                }
            }
            14 -> {
                // The factory receives the fragment and a typed callback built from the same
                // fragment and the number 12.
                return SelveNixAdapterFactory
                    .create(
                        (source as SelveNixFragment),
                        LambdaDispatch0(
                            source,
                            12
                        ).typed()
                    )
            }
            15 -> {
                val state = (source as BookFinderQuizViewHolderViewModel)
                    .uiState
                    .value
                // The state and bookFinderState use as?, so a mismatch becomes null and then 0;
                // content uses plain as, so non-null content of another type throws
                // ClassCastException.
                val block = state as? LoadedBlock<*>
                val content = block?.content
                        as BlockLoadedState.BookFinderQuizLoadedState?
                val result = content?.bookFinderState as? BookFinderState.ArtsByQuizResult
                if (result == null)
                    return 0

                val arts = result.arts
                // For example, a quiz result whose arts list holds 3 items returns 3, while a null
                // list returns 0.
                return if (arts == null) {
                    0
                } else {
                    arts.size
                }
            }
            else -> {
                // Returns the ListContentType stored under this key, or ContentType.NONE when
                // arguments are null or the key is absent; a stored value of another type throws
                // on the cast.
                return (((source as FilterableBooksListFragment)
                    .arguments)
                    ?.getParcelable(
                        "ARG_CONTENT_TYPE_FOUNDATION_LIST_BOOK_ITEM"
                    ) as ListContentType?)
                    ?: ContentType.NONE
            }
        }
    }
}
