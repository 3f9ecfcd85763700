/*
 * Maps an integer index to one of many small, independent operations, each applied to a single
 * untyped argument. Several branches register dependency definitions on a Koin Module: upload use
 * cases and repository, book-list screen objects scoped to BookListFragment, and a
 * freeze-subscription view model. Others build objects such as a sparse-array serializer, a top
 * app bar state or a crossfade transition, test a URL, or clear a database table. The index is
 * fixed at construction and is the only state, so each instance always runs the same branch.
 */
package app.koin

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.sqlite.SQLiteConnection
import com.bumptech.glide.RequestBuilder
import kotlinx.serialization.KSerializer
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import ru.calvovel.android.chapterlist.ui.compose.chapter.ChapterUiModel
import ru.calvovel.android.chapterlist.ui.compose.chapter.defaultIndex
import ru.calvovel.android.collections.data.SelectionRepositoryImpl
import ru.calvovel.android.core.db.room.shelf.BookIdToShelfIdDao_Impl
import ru.calvovel.android.firstsessiononboarding.screens.smallSize
import ru.calvovel.android.network.foundation.models.homepage.HomepageUnknownTabResponse
import ru.calvovel.android.network.foundation.models.homepage.serializersModule
import ru.calvovel.android.paywall.ui.SequencePriceItemData
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyGenreGroupListItem
import ru.calvovel.android.subsciption.freeze.di.freezeSubscriptionModule
import ru.calvovel.android.subsciption.freeze.presentation.FreezeSubscriptionViewModel
import ru.calvovel.android.user.mybooks.launcher.CreateBookListLauncher
import ru.calvovel.android.user.mybooks.launcher.CreateBookListLauncherImpl
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.BookListFragment
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.BookListDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.BookListViewModel
import ru.calvovel.android.userlocalbook.data.UploadBookRepositoryImpl
import ru.calvovel.android.userlocalbook.di.userLocalBookModule
import ru.calvovel.android.userlocalbook.domain.DeleteAllUserLocalBookUseCase
import ru.calvovel.android.userlocalbook.domain.GetResultWorkUploadBookFileUseCase
import ru.calvovel.android.userlocalbook.domain.GetUserUploadArtsUseCase
import ru.calvovel.android.userlocalbook.domain.ShouldRefreshCloudScreenUseCase
import ru.calvovel.android.userlocalbook.domain.StartWorkUploadBookFileUseCase
import ru.calvovel.android.userlocalbook.domain.UploadBookRepository
import ru.calvovel.android.userlocalbook.domain.UploadUserBookFileHashUseCase
import ru.calvovel.android.userlocalbook.domain.UploadUserBookFileUseCase

// Runs one of several small unrelated lambdas, chosen by index.
class FreezeSubscriptionModuleDefinition(val index : Int) : Function1<Any?, Any?> {
    /**
     * The argument is cast to whatever the selected branch expects, so passing the wrong type
     * throws ClassCastException; any index not listed, including a negative one, falls through to
     * the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                val componentTypes = p1 as List<*>
                // Only the first serializer in the list is used, as the element serializer; an
                // empty list makes first() throw NoSuchElementException.
                return SparseArraySerializer<Any>(componentTypes.first() as KSerializer<Any>)
            }
            1 -> {
                AnchoredDraggableState.Companion
                return true
            }
            2 -> {
                val it = p1 as SemanticsPropertyReceiver
                return Unit
            }
            3 -> {
                val intrinsics = p1 as TextLayoutResult
                val prop: ProvidableCompositionLocal<TextStyle> = LocalTextStyle
                return Unit
            }
            4 -> {
                val componentTypes = p1 as List<*>
                // The list is read by position as limit, offset and content offset, each converted
                // to Float; for example [-200, -50, 0] gives a limit of -200f and an offset of
                // -50f, and a list shorter than three elements throws IndexOutOfBoundsException.
                return TopAppBarState(
                    initialHeightOffsetLimit = (componentTypes[0] as Number).toFloat(),
                    initialHeightOffset = (componentTypes[1] as Number).toFloat(),
                    initialContentOffset = (componentTypes[2] as Number).toFloat()
                )
            }
            5 -> {
                // A null argument becomes 0L; any other Long is returned as is.
                val ts = (p1 as Long?) ?: 0L
                return ts
            }
            6 -> {
                val ts = p1 as Int
                return Unit
            }
            7 -> {
                val providedInternal = p1 as String
                serializersModule
                return HomepageUnknownTabResponse.serializer()
            }
            8 -> {
                val module = p1 as Module
                userLocalBookModule
                // Each factoryOf definition creates a new use case on every request, with
                // constructor parameters resolved from the container.
                module.factoryOf(::GetUserUploadArtsUseCase)
                module.factoryOf(::UploadUserBookFileUseCase)
                module.factoryOf(::DeleteAllUserLocalBookUseCase)
                module.factoryOf(::UploadUserBookFileHashUseCase)
                module.factoryOf(::StartWorkUploadBookFileUseCase)
                module.factoryOf(::GetResultWorkUploadBookFileUseCase)
                module.factoryOf(::ShouldRefreshCloudScreenUseCase)
                // single keeps one shared repository per container, and bind makes requests for
                // UploadBookRepository return that same instance; its seven dependencies are
                // resolved by constructor position.
                module.single<UploadBookRepositoryImpl> { UploadBookRepositoryImpl(get(), get(), get(), get(), get(), get(), get()) } bind UploadBookRepository::class
                return Unit
            }
            9 -> {
                val getUserUploadArts = p1 as SequencePriceItemData
                return getUserUploadArts.id
            }
            10 -> {
                val getUserCreatedGroups = p1 as Int
                return getUserCreatedGroups
            }
            11 -> {
                p1 as ChapterUiModel
                defaultIndex
                return Unit
            }
            12 -> {
                val url = p1 as String
                SelectionRepositoryImpl.Companion
                // This is a substring test, so any URL containing this path returns true, whatever
                // its host or query string.
                return url.contains("foundation/api/subscription-landing/collections")
            }
            13 -> {
                val connection = p1 as SQLiteConnection
                BookIdToShelfIdDao_Impl.Companion
                // The statement has no WHERE clause, so it removes every row in
                // book_id_to_shelf_id.
                val prepare = connection.prepare("DELETE FROM book_id_to_shelf_id")
                try {
                    prepare.step()
                } finally {
                    // Closing in finally releases the statement even when step() throws.
                    prepare.close()
                }
                return Unit
            }
            14 -> {
                val builder = p1 as RequestBuilder<*>
                return builder
            }
            15 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                smallSize
                // Both fades last 200 ms and run together, so outgoing and incoming content
                // crossfade.
                return fadeIn(animationSpec = tween(durationMillis = 200)) togetherWith
                    fadeOut(animationSpec = tween(durationMillis = 200))
            }
            16 -> {
                val genre = p1 as SurveyGenreGroupListItem
                // Genres with equal titles produce the same hash, whatever their other fields.
                return genre.title.hashCode()
            }
            17 -> {
                p1 as Module
                // Definitions inside this scope resolve only within a BookListFragment scope, and
                // each factory builds a new instance per request.
                p1.scope<BookListFragment> {
                    factory<CreateBookListLauncher> {
                        CreateBookListLauncherImpl(
                            navigationProvider = get(),
                        )
                    }
                    factory<BookListDelegateAdapter> {
                        BookListDelegateAdapter(
                            navigatorProvider = get(),
                            imageManager = get(),
                            coroutineDispatcherProvider = get(),
                        )
                    }
                    // The nine dependencies are resolved from the container by constructor
                    // position.
                    factory { BookListViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
                }
                return Unit
            }
            else -> {
                p1 as Module
                freezeSubscriptionModule
                // A new view model is created on every request, with its single dependency taken
                // from the container.
                p1.factory { FreezeSubscriptionViewModel(get()) }
                return Unit
            }
        }
    }
}
