/*
 * Packs many small two-argument functions into one class and picks one by a fixed index. Most
 * branches take a dependency-injection Scope and ParametersHolder and build a use case, view
 * model, DAO, interceptor or API client from it. Others take a Composer and changed-bits Int and
 * run a composable preview body through renderComposable. One turns a LazyListState into a list
 * for saving, and one is a click handler that does nothing. The caller must pair each index with
 * the argument types its branch casts to, since a mismatch throws ClassCastException before any
 * work, and the class itself holds no state beyond the index.
 */
package app.lambdas3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.belverex.CardProcessingMiddleware
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.UserDbRepository
import ru.calvovel.android.ralvano.AttachUserPhoneStateHandler
import ru.calvovel.android.ralvano.presentation.RalvaNoCountrySelectionViewModel
import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.authorization.domain.usecase.RequestCountriesUseCase
import ru.calvovel.android.bookcard.domain.creator.NotificationBlockCreator
import ru.calvovel.android.bookcard.presentation.ui.compose.ArtChaptersScreen
import ru.calvovel.android.bookcard.presentation.ui.compose.defaultCallbacks
import ru.calvovel.android.bookcard.presentation.ui.compose.getPreviewState
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.checkout.core.presentation.compose.common.model.ErrorUiModel
import ru.calvovel.android.checkout.core.presentation.compose.common.view.View
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.components.LitresSwitch
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.features.coupons.ui.components.RedeemedSubscriptionItem
import ru.calvovel.android.features.experiments.ui.Callbacks
import ru.calvovel.android.features.experiments.ui.Content
import ru.calvovel.android.features.experiments.ui.UiState
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.genres.domain.tags.RequestTopArtsByTagIdUseCase
import ru.calvovel.android.genres.domain.tags.TagRepository
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.base.UserAgentInterceptor
import ru.calvovel.android.network.foundation.api.AnalyticsApi
import ru.calvovel.android.playerx.di.providePlayerXData
import ru.calvovel.android.playerx.ui.player.compose.model.PlayPauseState
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.components.FontRow
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SectionCard
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.selvenix.core.reducer.SelveNixDomainReducer
import ru.calvovel.android.selvenix.core.reducer.SelveNixReducer
import ru.calvovel.android.slider.view.OrderLabel
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenGenreFromListUseCase
import ru.calvovel.android.user.devices.presentation.DeleteDeviceDialog
import ru.calvovel.android.strings.R as StringsR
import ru.calvovel.android.selvenix.R
import ru.calvovel.tea.StateHandlerScope

/**
 * The index is fixed at construction and exposed as a plain Java field, so one instance always
 * runs the same branch, while instances with different indexes share this single invoke body.
 */
class IndexedLambda(@JvmField val index: Int) : Function2<Any?, Any?, Any> {
    /**
     * Values 0 through 26 pick a named branch, and every other value, negative ones included,
     * falls to the analytics API branch at the end. The return type is Any because the branches
     * return unrelated things, including Unit for the composable and click branches.
     */
    override fun invoke(p1: Any?, p2: Any?): Any = when (index) {
        // Ignores both arguments, so it accepts nulls, and builds a new object on every call
        // rather than reusing one.
        0 -> {
            NotificationBlockCreator()
        }
        1 -> {
            // Resolves the database from the scope by class with no qualifier, then returns one of
            // its DAOs. The holder is cast only to check its type, and its parameters are not
            // forwarded.
            val receiver = p1 as Scope
            val holder = p2 as ParametersHolder
            val receiver2 = AppRoomDatabase::class
            receiver.get<AppRoomDatabase>(clazz = receiver2, qualifier = null, parameters = null).artFilesRevisionDao()
        }
        2 -> {
            // The SaverScope receiver is not used, and the list puts the first visible item index
            // before its scroll offset, an order any restoring code must read back the same way.
            // For example, a list scrolled to item 12 with 40 pixels of it scrolled past gives
            // [12, 40].
            val receiver = p1 as SaverScope
            val it = p2 as androidx.compose.foundation.lazy.LazyListState
            listOf(
                it.firstVisibleItemIndex,
                it.firstVisibleItemScrollOffset,
            )
        }
        3 -> {
            val receiver = p1 as Composer
            val it = p2 as Int
            // Hands the caller's composer and changed bits straight to the composable body.
            // renderComposable returns Unit, which becomes this branch's result.
            renderComposable(receiver, it) {
                Icon(
                    painter = painterResource(R.drawable.ic_settings),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.contentPrimary,
                )
            }
        }
        4 -> {
            val receiver = p1 as Composer
            val it = p2 as Int
            renderComposable(receiver, it) {
                // All arguments are fixed literals and the callback is empty, so the preview
                // reacts to nothing.
                FontRow("Roboto", null, true, {})
            }
        }
        5 -> {
            val receiver = p1 as Composer
            val it = p2 as Int
            renderComposable(receiver, it) {
                // Stacks four item variants with 8 dp gaps. The second uses false, false and two
                // nulls, and each of the others changes exactly one argument from it: the second,
                // third or fourth.
                Column {
                    RedeemedSubscriptionItem(false, true, null, null, {})
                    LitresSpacer(8.dp)
                    RedeemedSubscriptionItem(false, false, null, null, {})
                    LitresSpacer(8.dp)
                    RedeemedSubscriptionItem(false, false, 30, null, {})
                    LitresSpacer(8.dp)
                    RedeemedSubscriptionItem(false, false, null, 123.0f, {})
                }
            }
        }
        6 -> {
            val receiver = p1 as Scope
            val holder = p2 as ParametersHolder
            // The tag repository comes from the scope, but Dispatchers.IO is passed directly, so
            // the dispatcher cannot be replaced through the scope.
            RequestTopArtsByTagIdUseCase(
                receiver.get(
                    clazz = TagRepository::class,
                    qualifier = null,
                    parameters = null,
                ),
                Dispatchers.IO,
            )
        }
        7 -> {
            val receiver = p1 as Scope
            val holder = p2 as ParametersHolder
            // Resolves the state handler unqualified. If the scope has no definition for it, get
            // throws and no view model is built.
            RalvaNoCountrySelectionViewModel(
                receiver.get(
                    clazz = AttachUserPhoneStateHandler::class,
                    qualifier = null,
                    parameters = null,
                ),
            )
        }
        8 -> {
            val receiver = p1 as Scope
            val holder = p2 as ParametersHolder
            // The explicit type argument and the clazz argument name the same repository type.
            LoadMoreArtListByUrlUseCase(
                receiver.get<ArtListPaginationFoundationRepository>(
                    clazz = ArtListPaginationFoundationRepository::class,
                    qualifier = null,
                    parameters = null,
                ),
            )
        }
        9 -> {
            val receiver = p1 as Scope
            val holder = p2 as ParametersHolder
            OpenGenreFromListUseCase(
                receiver.get(
                    clazz = AppNavigator::class,
                    qualifier = null,
                    parameters = null,
                ),
            )
        }
        10 -> {
            val receiver = p1 as Scope
            val holder = p2 as ParametersHolder
            GetUserUseCase(
                receiver.get(
                    clazz = UserDbRepository::class,
                    qualifier = null,
                    parameters = null,
                ),
            )
        }
        11 -> {
            val receiver = p1 as Composer
            val bits = p2 as Int
            renderComposable(receiver, bits) {
                // Renders the fullscreen error from a mock model rather than real data.
                ErrorUiModel.Fullscreen.mock().View()
            }
        }
        12 -> {
            val receiver = p1 as Composer
            val bits = p2 as Int
            renderComposable(receiver, bits) {
                // The hint text comes from the shared strings module, aliased as StringsR, not
                // from this module's R.
                Text(
                    text = stringResource(StringsR.string.authorization_add_email_hint),
                    color = MaterialTheme.colorScheme.contentSecondary,
                    style = LitresTextStyles.bodyM,
                )
            }
        }
        13 -> {
            val receiver = p1 as Scope
            val holder = p2 as ParametersHolder
            // The two unqualified lookups run in argument order, phone number utility first. A
            // missing definition for either makes get throw before the use case is constructed.
            RequestCountriesUseCase(
                receiver.get(
                    clazz = PhoneNumberUtil::class,
                    qualifier = null,
                    parameters = null,
                ),
                receiver.get(
                    clazz = AuthRepository::class,
                    qualifier = null,
                    parameters = null,
                ),
            )
        }
        14 -> {
            val receiver = p1 as Composer
            val bits = p2 as Int
            renderComposable(receiver, bits) {
                // Uses preview state built with true and the default callbacks, and the trailing
                // empty lambda makes the last callback do nothing.
                ArtChaptersScreen(
                    getPreviewState(true),
                    defaultCallbacks,
                    {},
                )
            }
        }
        15 -> {
            val receiver = p1 as Composer
            val it = p2 as Int
            renderComposable(receiver, it) {
                Column {
                    // Shows the switch in both positions, on above off, with a null second
                    // argument in each.
                    LitresSwitch(true, null)
                    LitresSpacer(8.dp)
                    LitresSwitch(false, null)
                }
            }
        }
        16 -> {
            val receiver = p1 as Scope
            val holder = p2 as ParametersHolder
            // Both lookups are by class alone, so the scope's unqualified configuration provider
            // and logger are the ones used.
            UserAgentInterceptor(
                receiver.get(clazz = AppConfigurationProvider::class, qualifier = null, parameters = null),
                receiver.get(clazz = Logger::class, qualifier = null, parameters = null),
            )
        }
        17 -> {
            val receiver = p1 as Composer
            val it = p2 as Int
            renderComposable(receiver, it) {
                // The preview draws the screen body with an empty state; that body is Content in this version.
                Content(
                    UiState(), Callbacks(),
                )
            }
        }
        18 -> {
            // Ignores the click.
            val state = p1 as PlayPauseState
            // Both casts still run, so a call with other argument types throws even though the
            // values are never used.
            val source = p2 as PlayerClickSource
            Unit
        }
        19 -> {
            val receiver = p1 as Composer
            val it = p2 as Int
            renderComposable(receiver, it) {
                Box(
                    modifier = Modifier.fillMaxWidth().background(LocalLitresReaderColors.current.surface).padding(32.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The title literal is passed as it stands, and the content lambda is empty.
                    SectionCard(
                        Modifier.padding(16.dp),
                        "Внешний вид",
                    ) {}
                }
            }
        }
        20 -> {
            val receiver = p1 as Scope
            val holder = p2 as ParametersHolder
            // Same database lookup as index 1, but it returns a different DAO.
            receiver.get<AppRoomDatabase>(clazz = AppRoomDatabase::class, qualifier = null, parameters = null).storyElementsDao()
        }
        21 -> {
            val receiver = p1 as Composer
            val it = p2 as Int
            renderComposable(receiver, it) {
                // The two empty lambdas make both dialog callbacks no-ops in the preview.
                DeleteDeviceDialog(
                    "Samsung Smart TV (Гостиная)",
                    {},
                    {},
                )
            }
        }
        22 -> {
            val receiver = p1 as Composer
            val it = p2 as Int
            renderComposable(receiver, it) {
                OrderLabel(
                    number = 5L,
                )
            }
        }
        23 -> {
            // Like index 0, this branch ignores both arguments and builds a new instance on each
            // call.
            StateHandlerScope()
        }
        24 -> {
            val receiver = p1 as Scope
            val holder = p2 as ParametersHolder
            // Resolves the domain reducer and then the resource manager, both unqualified, and
            // passes them in that order.
            SelveNixReducer(
                receiver.get(
                    clazz = SelveNixDomainReducer::class,
                    qualifier = null,
                    parameters = null,
                ),
                receiver.get(
                    clazz = ResourceManager::class,
                    qualifier = null,
                    parameters = null,
                ),
            )
        }
        25 -> {
            // Takes no input from either argument, so it works even when both are null.
            CardProcessingMiddleware()
        }
        26 -> {
            // Casts both arguments and forwards them unchanged, so the whole definition lives in
            // providePlayerXData and any parameters the holder carries reach it.
            providePlayerXData(p1 as Scope, p2 as ParametersHolder)
        }
        else -> {
            val receiver = p1 as Scope
            val holder = p2 as ParametersHolder
            // Looks up only the Retrofit instance registered under this exact qualifier name, so
            // an unqualified or differently named Retrofit is never used, and get throws if none
            // matches. create then builds an implementation of the analytics interface on that
            // instance.
            receiver.get<Retrofit>(
                clazz = Retrofit::class,
                qualifier = named("litres_analytics_retrofit"),
                parameters = null,
            ).create(
                AnalyticsApi::class.java,
            )
        }
    }
}

/**
 * Runs [content] with an explicit composer; a compiled composable lambda takes (Composer, Int).
 */
@Suppress("UNCHECKED_CAST")
private fun renderComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
