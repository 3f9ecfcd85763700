/*
 * Implements one two-argument function object whose fixed index picks among fifteen behaviours,
 * each reached through the same invoke call. Most branches treat the arguments as a Koin Scope and
 * ParametersHolder and build a dependency, resolving each collaborator from the scope by class
 * with no qualifier and no parameters. Branch 4 turns a Locale into a language tag under a
 * SaverScope, and branches 7 to 10 treat the arguments as a Composer and an Int of change flags
 * and render Compose content. Any index without a branch falls through to building the logger.
 * Every branch casts its arguments first, so a pair whose types do not match the index throws
 * ClassCastException before any work is done.
 */
package app.lambdas3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import kotlinx.coroutines.GlobalScope

import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.core.db.room.shelf.BookIdToShelfIdDao
import ru.calvovel.android.core.db.room.shelf.BookShelfDao
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.di.logger.loggerModule
import ru.calvovel.android.di.playerx.ChapterListDependencyProviderImpl
import ru.calvovel.android.di.playerx.playerXSupportModuleLazy
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.image.ViewModelGlideSvgDownloader
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.litreslogger.LitresLoggerInternal
import ru.calvovel.android.logger.LoggerImpl
import ru.calvovel.android.logger.loggersimpl.DefaultStackTraceProvider
import ru.calvovel.android.logger.loggersimpl.FirebaseLogger
import ru.calvovel.android.logger.loggersimpl.InternalLogger
import ru.calvovel.android.logger.loggersimpl.TinyLogger
import ru.calvovel.android.news.domain.GetCurrentUnreadJavaUseCase
import ru.calvovel.android.news.domain.NewsRepository
import ru.calvovel.android.di.playerx.PlayerXSupportModulePlayerXSupportModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.pricemapper.formatters.LitresSubscriptionNameFormatter
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.reader.readernew.additional.noteeditor.presentation.NoteEditorViewState
import ru.calvovel.android.reader.readernew.additional.noteeditor.ui.NoteEditorScreenContent
import ru.calvovel.android.shelves.ShelvesLocalStorage
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.IntroductoryPeriodUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingOptimalPlanBlock
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTopItemUiState
import ru.calvovel.android.tiles.di.featureTilesModule
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.user.mybooks.launcher.RenameBookListLauncherImpl
import ru.calvovel.android.utils.bookhelper.BookHelperWrapper
import ru.calvovel.android.commons.R as CommonsR
import ru.calvovel.android.strings.R

// Shared Function2 implementation; index selects which definition or composable body runs.
class LambdaDispatcher11(val index: Int) : Function2<Any, Any, Any> {
    /**
     * The return value depends on the branch: Koin branches return the new instance, branch 4
     * returns a String, and the composable branches return Unit.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        // The when has no else; each matched branch returns, so only an index with no branch,
        // negative values included, reaches the code after it.
        when (index) {
            0 -> {
                val scope = p1 as Scope
                val pid = p2 as ParametersHolder
                // Needs nothing from the scope; each invocation constructs a new formatter.
                return LitresSubscriptionNameFormatter()
            }
            1 -> {
                val scope = p1 as Scope
                val pid = p2 as ParametersHolder
                playerXSupportModuleLazy
                // Each of the three collaborators is looked up by class alone; if any of them has
                // no definition visible from this scope, Koin throws and no provider is built.
                return ChapterListDependencyProviderImpl(scope.get(CurrentActivityProvider::class, null, null), scope.get(LTDialogManager::class, null, null), scope.get(BookHelperWrapper::class, null, null))
            }
            2 -> {
                val scope = p1 as Scope
                val pid = p2 as ParametersHolder
                // The use case receives the NewsRepository resolved from the scope.
                return GetCurrentUnreadJavaUseCase(scope.get(NewsRepository::class, null, null))
            }
            3 -> {
                val scope = p1 as Scope
                val pid = p2 as ParametersHolder
                // The lookup key is the ArtListPaginationFoundationRepository class, while the
                // type argument states how the result is used, as a BookFlowFoundationRepository
                // of MiniBookDomain; the MiniBookDomain element type is erased and not checked at
                // run time.
                return RefreshArtListByUrlUseCase(scope.get<BookFlowFoundationRepository<MiniBookDomain>>(ArtListPaginationFoundationRepository::class, null, null))
            }
            4 -> {
                val scope = p1 as SaverScope
                val it = p2 as Locale
                // Produces a BCP 47 tag string, so a locale for English in the United States
                // becomes "en-US"; the SaverScope is not consulted.
                return it.toLanguageTag()
            }
            5 -> {
                val scope = p1 as Scope
                val pid = p2 as ParametersHolder
                // The storage is built over two Room DAOs resolved from the same scope.
                return ShelvesLocalStorage(scope.get(BookShelfDao::class, null, null), scope.get(BookIdToShelfIdDao::class, null, null))
            }
            6 -> {
                val scope = p1 as Scope
                val pid = p2 as ParametersHolder
                // androidApplication reads the Application given to Koin at start-up and fails if
                // no Android context was registered.
                return ViewModelGlideSvgDownloader(scope.androidApplication())
            }
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Full-width subhead text from a string resource, centred horizontally within that
                // width.
                val content: @Composable () -> Unit = {
                    val modifier = Modifier.fillMaxWidth()
                    val text = stringResource(R.string.ppd_plus_subscription_please_choose)
                    val style = LitresTextStyles.subhead
                    Text(text, modifier, textAlign = TextAlign.Center, style = style)
                }
                // Runs the composable content with the given composer and change flags
                @Suppress("UNCHECKED_CAST")
                val render = content as (Composer, Int) -> Unit
                // The content runs inside the caller's composition, and the change flags are
                // passed through unmodified.
                render(composer, changed)
                // Returning Unit lets the composable branches satisfy the Any return type like the
                // rest.
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Preview content with a fixed note title and quote; the null highlight colour
                // leaves the quote unmarked.
                val content: @Composable () -> Unit = {
                    val state = NoteEditorViewState(
                        "Моя заметка к цитате",
                        "Когда хочешь говорить правду, готовь себе быстрого коня.",
                        null
                    )
                    val modifier = Modifier.background(Color.Black)
                    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    NoteEditorScreenContent(
                        state,
                        modifier = modifier.clip(shape)
                    )
                }
                // Runs the composable content with the given composer and change flags
                @Suppress("UNCHECKED_CAST")
                val render = content as (Composer, Int) -> Unit
                // Because background comes before clip in the modifier chain, the black fill
                // covers the whole rectangle and only the note editor content is clipped to the 16
                // dp rounded top corners; the bottom corners stay square.
                render(composer, changed)
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // A 24 dp back icon whose tint comes from contentPrimary in the current
                // MaterialTheme colour scheme, with a string resource as its accessibility
                // description.
                val content: @Composable () -> Unit = {
                    val modifier = Modifier.size(24.dp)
                    val painter = painterResource(CommonsR.drawable.back_icon_black)
                    val contentDescription = stringResource(R.string.toolbar_up_button_action_content_description)
                    Icon(painter, contentDescription, modifier, MaterialTheme.colorScheme.contentPrimary)
                }
                // Runs the composable content with the given composer and change flags
                @Suppress("UNCHECKED_CAST")
                val render = content as (Composer, Int) -> Unit
                render(composer, changed)
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // All four plans copy the same stub and override only the named fields, so
                // anything not listed keeps the stub's value. The optimal plan drops its
                // introductory period, while the state takes the stub introductory period as a
                // separate argument. Prices and discounts are given as literals; none is computed
                // from another here. For example, the bookshelf monthly plan's 599 matches the
                // bookshelf annual plan's monthPriceWithoutDiscount, and the max annual plan shows
                // 266 per month against 399 with a discount of 30.
                val content: @Composable () -> Unit = {
                    val optimalPlan = SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                        introductoryPeriod = null
                    )
                    val maxAnnualPlan = SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                        subscriptionType = SubscriptionPlanUiType.subscriptionMaxStub,
                        subscriptionPeriodType = SubscriptionPlanPeriodUiType.ANNUAL,
                        periodPrice = 1234.0f,
                        monthPrice = 266.0f,
                        monthPriceWithoutDiscount = 399.0f,
                        discount = 30
                    )
                    val bookshelfPlan = SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                        subscriptionType = SubscriptionPlanUiType.subscriptionBookshelfStub,
                        periodPrice = 599.0f
                    )
                    val bookshelfAnnualPlan = SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                        subscriptionType = SubscriptionPlanUiType.subscriptionBookshelfStub,
                        subscriptionPeriodType = SubscriptionPlanPeriodUiType.ANNUAL,
                        periodPrice = 4321.0f,
                        monthPrice = 383.0f,
                        monthPriceWithoutDiscount = 599.0f,
                        discount = 30
                    )
                    val state = LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription(
                        optimalPlan,
                        maxAnnualPlan,
                        bookshelfPlan,
                        bookshelfAnnualPlan,
                        IntroductoryPeriodUiModel.introductoryPeriodUiModelStub
                    )
                    LitresSubscriptionLandingOptimalPlanBlock(
                        uiState = state
                    )
                }
                // Runs the composable content with the given composer and change flags
                @Suppress("UNCHECKED_CAST")
                val render = content as (Composer, Int) -> Unit
                // Same pattern as the other composable branches: the block renders in the caller's
                // composition with its change flags.
                render(composer, changed)
                return Unit
            }
            11 -> {
                val scope = p1 as Scope
                val pid = p2 as ParametersHolder
                // The launcher gets a navigator provider and a resource manager, both resolved by
                // class from the scope.
                return RenameBookListLauncherImpl(scope.get(NavigatorProvider::class, null, null), scope.get(ResourceManager::class, null, null))
            }
            12 -> {
                // Unlike the other Koin branches, the scope and parameters go straight to the
                // player support module's definition, which builds the instance itself.
                return PlayerXSupportModulePlayerXSupportModuleLambdaInlinedFactoryOfDefaultClosure0x1().invoke(p1 as Scope, p2 as ParametersHolder)
            }
            13 -> {
                val scope = p1 as Scope
                val pid = p2 as ParametersHolder
                featureTilesModule
                // Builds the same formatter type as branch 0, again with no collaborators from the
                // scope.
                return LitresSubscriptionNameFormatter()
            }
        }
        // Reached for any unmatched index, such as 14 or -1; the arguments must still be a Scope
        // and a ParametersHolder or the casts throw.
        val scope = p1 as Scope
        val pid = p2 as ParametersHolder
        loggerModule
        // The logger is given three internal loggers in this order: a Firebase logger, the
        // LitresLoggerInternal resolved from the scope, and a TinyLogger bound to GlobalScope,
        // plus a default stack-trace provider; if the scope has no LitresLoggerInternal, Koin
        // throws and no logger is built.
        return LoggerImpl(listOf<InternalLogger>(FirebaseLogger(), scope.get(LitresLoggerInternal::class, null, null), TinyLogger(GlobalScope)), DefaultStackTraceProvider())
    }
}
