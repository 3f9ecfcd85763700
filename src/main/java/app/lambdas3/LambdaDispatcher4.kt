/*
 * Turns one integer index into one of twenty small bodies behind a single two-argument function
 * type. Branches that cast the first argument to a Koin Scope build objects, resolving their
 * constructor arguments from that scope with get. Branches that cast it to SaverScope turn a list
 * or carousel state into a list of plain values. Branches that cast it to Composer run composable
 * content through render, passing the second argument as the change flags. The caller must pass
 * arguments whose types match the chosen branch, or the casts throw ClassCastException.
 */
package app.lambdas3

import android.content.Context
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.account.data.SidRepositoryImpl
import ru.calvovel.android.analytics.data.Converter
import ru.calvovel.android.auth.presentation.password.change.ChangePasswordNoMailCallbacks
import ru.calvovel.android.auth.presentation.password.change.ui.ChangePasswordNoMailLayout
import ru.calvovel.android.authorization.presentation.root.AuthLayout
import ru.calvovel.android.bookcard.domain.creator.ExtraMetaInfoCreator
import ru.calvovel.android.checkout.core.domain.usecase.notify.UpdateDownloadedBooksUseCase
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresSubscriptionChips
import ru.calvovel.android.follows.usecase.SubscribeOnArtItemsScenario
import ru.calvovel.android.network.foundation.api.LibraryApi
import ru.calvovel.android.profile.analytics.ProfileAnalyticsImpl
import ru.calvovel.android.reader.readernew.presentation.ReaderRetainedHolder
import ru.calvovel.tea.StateHandlerScope

/**
 * The index is fixed at construction, so every invoke on one instance takes the same branch; any
 * value outside 0 to 18, negative ones included, falls into the else branch.
 */
internal class LambdaDispatcher4(
    private val index: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (index) {
            // Each get() resolves the type its parameter expects from the scope; a type with no
            // definition makes get throw, so resolution fails for the whole object.
            0 ->
                with(p1 as Scope) {
                    ExtraMetaInfoCreator(
                        resourceProvider = get(),
                        bookCardDependencyProvider = get(),
                        localeHelper = get(),
                    )
                }

            1 ->
                with(p1 as Scope) {
                    // The database is looked up on each call and only its bookmark DAO is
                    // returned.
                    get<AppRoomDatabase>().bookmarkDao()
                }

            2 ->
                with(p1 as SaverScope) {
                    // The index comes first and the pixel offset second, so item 12 scrolled by 40
                    // px saves as [12, 40]; anything that restores from this list must read the
                    // values in the same order.
                    listOf(
                        (p2 as LazyListState).firstVisibleItemIndex,
                        p2.firstVisibleItemScrollOffset,
                    )
                }

            3 ->
                with(p1 as SaverScope) {
                    // The list mixes types: an Int page, a Float fraction and an Int count, for
                    // example [2, 0.25, 5] for the third of five pages, a quarter past its start.
                    listOf(
                        (p2 as CarouselState).pagerState.currentPage,
                        p2.pagerState.currentPageOffsetFraction,
                        p2.pagerState.pageCount,
                    )
                }

            4 ->
                with(p1 as Composer) {
                    // The content lambda is empty, so running it with the composer emits nothing.
                    render(p2 as Int) {}
                }

            5 ->
                with(p1 as Scope) {
                    SidRepositoryImpl(authApi = get())
                }

            6 ->
                with(p1 as Scope) {
                    // PhoneNumberUtil.createInstance needs a Context, which is resolved from the
                    // same scope.
                    PhoneNumberUtil.createInstance(get<Context>())
                }

            7 ->
                with(p1 as Composer) {
                    render(p2 as Int) {
                        // The icon is 32 dp with a test tag for lookup in UI tests; its null
                        // content description leaves it unannounced by screen readers.
                        Icon(
                            imageVector = ImageVector.vectorResource(ru.calvovel.android.chapterlist.R.drawable.ic_bookmark_rename),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp).testTag("DROP_DOWN_MENU_RENAME_ICON_TAG"),
                            tint = MaterialTheme.colorScheme.contentPrimary,
                        )
                    }
                }

            8 ->
                with(p1 as Composer) {
                    render(p2 as Int) {
                        // The chips are composed with all their default arguments.
                        LitresSubscriptionChips()
                    }
                }

            9 ->
                with(p1 as Scope) {
                    ProfileAnalyticsImpl(analyticManager = get())
                }

            10 ->
                with(p1 as Composer) {
                    render(p2 as Int) {
                        // The close description is read from string resources during composition,
                        // so it follows the current locale.
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = stringResource(ru.calvovel.android.strings.R.string.close_description),
                            tint = MaterialTheme.colorScheme.contentPrimary,
                        )
                    }
                }

            11 ->
                with(p1 as Scope) {
                    Converter(get())
                }

            // The scope serves only as a receiver here; TimeTracker takes no arguments, so nothing
            // is resolved.
            12 ->
                (p1 as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.data.TimeTracker() }

            13 ->
                with(p1 as Scope) {
                    UpdateDownloadedBooksUseCase(
                        bookListManager = get(),
                        markAsUnreadUseCase = get(),
                        coroutineDispatcherProvider = get(),
                        logger = get(),
                    )
                }

            14 ->
                with(p1 as Scope) {
                    StateHandlerScope()
                }

            15 ->
                with(p1 as Scope) {
                    // The whole Koin instance is handed over instead of single dependencies, so
                    // the holder can resolve what it needs later.
                    ReaderRetainedHolder(getKoin())
                }

            16 ->
                with(p1 as Composer) {
                    render(p2 as Int) {
                        // AuthLayout gets null and an empty lambda by position, and a new
                        // callbacks object is built each time this content composes.
                        AuthLayout(
                            null,
                            {},
                            content = { ChangePasswordNoMailLayout(ChangePasswordNoMailCallbacks()) },
                        )
                    }
                }

            17 ->
                (p1 as Scope).run { ru.calvovel.android.player.shared.domain.usecase.GetPlaybackSpeedUseCase(get()) }

            18 ->
                with(p1 as Scope) {
                    SubscribeOnArtItemsScenario(
                        repository = get(named("CONTENT_QUALIFIER")),
                    )
                }

            else ->
                with(p1 as Scope) {
                    // Only the Retrofit instance registered under this name is used; create
                    // returns a new implementation of the LibraryApi interface on every call.
                    get<Retrofit>(
                        qualifier = named("default_retrofit"),
                    ).create(LibraryApi::class.java)
                }
        }
}

// A composable lambda compiles to a (Composer, Int) -> Unit function; run it with the given composer and change flags.
@Suppress("UNCHECKED_CAST")
private fun Composer.render(
    changed: Int,
    content: @Composable () -> Unit,
) {
    (content as (Composer, Int) -> Unit).invoke(this, changed)
}
