/*
 * Maps an integer case index to one of seventeen numbered bodies, plus a fallback, that all share
 * one two-argument function signature, so a single class can stand in for many lambdas. Branches
 * that take a Koin Scope and ParametersHolder build one dependency from definitions resolved in
 * that scope. Branches that take a Compose Composer and change flags emit UI, or compute a value
 * inside the current composition. Case 3 turns a TextUnit into a saveable form. The index is fixed
 * at construction, and each call only casts its arguments and runs the chosen branch, so callers
 * must pass the argument types that branch expects or the casts throw ClassCastException.
 */
package app.lambdas3

import android.app.Application

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.save
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

import app.di.callComposable
import app.di.callComposableValue
import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.analytic.manager.AnalyticManagerImpl
import ru.calvovel.android.analytic.manager.domain.usecase.DeleteCachedEventUseCase
import ru.calvovel.android.analytic.manager.domain.usecase.GetAllCachedEventByAnalyticUseCase
import ru.calvovel.android.analytic.manager.domain.usecase.SaveCachedEventUseCase
import ru.calvovel.android.analytic.manager.provider.GlobalEventListProvider
import ru.calvovel.android.auth.presentation.password.PasswordTextField
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.commons.image.CoversUtils
import ru.calvovel.android.commons.image.GlideImageManager
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.bookComposeStub
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.models.review.ReviewMapper
import ru.calvovel.android.playerx.di.buildUpstreamDownloadObserver
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ReaderQuotesChapterHeader
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingsSwitch
import ru.calvovel.android.reader.uikit.components.ReaderDragLine
import ru.calvovel.android.reviews.domain.usecase.GetProfileReviewScenario
import ru.calvovel.android.reviews.domain.usecase.GetReviewsForUserUseCase
import ru.calvovel.android.sequence.domain.SequenceRepository
import ru.calvovel.android.sequence.domain.WrapBookToSequenceInfoUseCase
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.LoginDelegateAdapter
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter
import ru.calvovel.android.utils.redirect.RedirectHelper
import ru.calvovel.android.webtoonupsell.presentation.compose.upselltypes.WebtoonRegularUpsellData
import ru.calvovel.android.webtoonupsell.presentation.compose.upselltypes.WebtoonUpsellLayout

/**
 * Each instance is bound to one branch through caseIndex; an index outside 0 to 16, negative
 * values included, falls through to the image-manager branch instead of failing.
 */
class LambdaDispatcher6(val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Both parameters are untyped, and the selected branch decides what p1 and p2 must be. The
     * result is the built object, the saved value, the insets, or Unit for branches that only emit
     * UI.
     */
    @Suppress("UNUSED_VARIABLE", "UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val scope: Scope = p1 as Scope
                val it: ParametersHolder = p2 as ParametersHolder
                // Passing null for qualifier and parameters resolves the unqualified definition
                // registered for BookFlowFoundationRepository in this scope.
                RefreshArtListByUrlUseCase(scope.get(BookFlowFoundationRepository::class, null, null))
            }
            1 -> {
                val scope: Scope = p1 as Scope
                val it: ParametersHolder = p2 as ParametersHolder
                // The three dependencies are resolved independently and passed by position, so
                // their order must match the scenario's constructor.
                GetProfileReviewScenario(scope.get(GetReviewsForUserUseCase::class, null, null),
                    scope.get(GetListBookItemUseCase::class, null, null),
                    scope.get(ReviewMapper::class, null, null))
            }
            2 -> {
                val scope: Scope = p1 as Scope
                val it: ParametersHolder = p2 as ParametersHolder
                // Resolves the unqualified SequenceRepository; if no such definition exists, Koin
                // throws here, at the moment the use case is requested.
                WrapBookToSequenceInfoUseCase(scope.get(SequenceRepository::class, null, null))
            }
            3 -> {
                // Works as a save function: the SaverScope is forwarded so that the nested unit
                // type is stored through its own TextUnitType.Saver.
                val scope: SaverScope = p1 as SaverScope
                val unit: TextUnit? = p2 as TextUnit?
                // An unspecified unit is saved as false, anything else as [value, type]
                if (unit != null && unit == TextUnit.Unspecified) {
                    false
                } else {
                    // For example, 14.sp becomes a two-element list of the saved float 14 and the
                    // saved Sp type, which a restore step can read back by position.
                    arrayListOf(save(unit!!.value),
                        save(unit.type, TextUnitType.Saver, scope))
                }
            }
            4 -> {
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                // Bits 0 and 1 of changed carry the caller's skip state, and a value of 2 in those
                // bits marks the case where skipping is allowed; the composer then decides. For
                // changed = 2 the pair passed is false and 0, and for changed = 3 it is true and
                // 1.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // Tracing happens only while a trace is active, and each traceEventStart
                        // here is paired with the traceEventEnd after the content so trace
                        // sections stay balanced.
                        traceEventStart(-791491761, changed, -1, "ru.calvovel.android.auth.presentation.start.tabauth.ComposableSingletons\$TabAuthLayoutKt.lambda\$-791491761.<anonymous> (TabAuthLayout.kt:174)")
                    }
                    callComposable(composer, 0) {
                    // The label text comes from string resources and is drawn with the
                    // design-system body style in the theme's secondary content color.
                    val text: String = stringResource(ru.calvovel.android.strings.R.string.authorization_email_or_login)
                    val bodyM: TextStyle = LitresTextStyles.bodyM
                    Text(text, color = MaterialTheme.colorScheme.contentSecondary, style = bodyM)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                else {
                    // When the body is not executed, the composer jumps over the whole group, so
                    // the content emitted earlier stays as it was.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val scope: Scope = p1 as Scope
                val it: ParametersHolder = p2 as ParametersHolder
                // Builds the same use case as case 0, but backed by the
                // ArtListPaginationFoundationRepository definition. The explicit type argument
                // casts that instance to a book-flow repository over MiniBookDomain, and a binding
                // of another type would fail at this cast.
                RefreshArtListByUrlUseCase(scope.get<BookFlowFoundationRepository<ru.calvovel.android.core.models.book.domain.MiniBookDomain>>(ArtListPaginationFoundationRepository::class, null, null))
            }
            6 -> {
                val scope: Scope = p1 as Scope
                val it: ParametersHolder = p2 as ParametersHolder
                // Twelve dependencies are resolved and passed by position. The first one is
                // whatever unqualified definition is registered under List, looked up without any
                // element type.
                AnalyticManagerImpl(scope.get(List::class, null, null),
                    scope.get(GlobalEventListProvider::class, null, null),
                    scope.get(GetAllCachedEventByAnalyticUseCase::class, null, null),
                    scope.get(DeleteCachedEventUseCase::class, null, null),
                    scope.get(SaveCachedEventUseCase::class, null, null),
                    scope.get(CurrentTimeProvider::class, null, null),
                    scope.get(AppConfigurationProvider::class, null, null),
                    scope.get(FirebaseCrashlytics::class, null, null),
                    scope.get(BaseLTPreferences::class, null, null),
                    scope.get(ApplicationScopeProvider::class, null, null),
                    scope.get(CoroutineDispatcherProvider::class, null, null),
                    scope.get(Logger::class, null, null))
            }
            7 -> {
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-175429561, changed, -1, "ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ComposableSingletons\$ReaderListsChapterHeaderKt.lambda\$-175429561.<anonymous> (ReaderListsChapterHeader.kt:38)")
                    }
                    // The header is shown with a fixed sample chapter title, so this body uses
                    // nothing from outside except the change flags.
                    callComposable(composer, 0) { ReaderQuotesChapterHeader("Глава 3. Возвращение домой") }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(489898367, changed, -1, "ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ComposableSingletons\$SettingsSwitchKt.lambda\$489898367.<anonymous> (SettingsSwitch.kt:50)")
                    }
                    // Row node with the two switches spaced by 16dp
                    val spacing: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(16f))
                    callComposable(composer, 0) {
                    Row(Modifier, spacing, Alignment.Top) {
                    // Each rememberedValue call reads the next slot in this group, so the two
                    // lookups must keep this order. On the first composition the slot holds
                    // Composer.Empty and a no-op handler is stored; later passes get that same
                    // instance back.
                    var onFirstCheckedChange = composer.rememberedValue()
                    if (onFirstCheckedChange === Composer.Empty) {
                        onFirstCheckedChange = { _: Boolean -> }
                        composer.updateRememberedValue(onFirstCheckedChange)
                    }
                    // The first switch is shown checked and the second unchecked, and both have
                    // handlers that ignore the new state.
                    SettingsSwitch(true, onCheckedChange = onFirstCheckedChange as (Boolean) -> Unit)
                    var onSecondCheckedChange = composer.rememberedValue()
                    if (onSecondCheckedChange === Composer.Empty) {
                        onSecondCheckedChange = { _: Boolean -> }
                        composer.updateRememberedValue(onSecondCheckedChange)
                    }
                    SettingsSwitch(false, onCheckedChange = onSecondCheckedChange as (Boolean) -> Unit)
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2009611411, changed, -1, "ru.calvovel.android.reader.readernew.ui.components.screen.ComposableSingletons\$ReaderScreenContainerKt.lambda\$2009611411.<anonymous> (ReaderScreenContainer.kt:104)")
                    }
                    // Emits only the drag line, which takes no parameters.
                    callComposable(composer, 0) { ReaderDragLine() }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                // Unlike the skippable branches, this body always runs and returns a value. It is
                // wrapped in a replace group keyed by the same number passed to traceEventStart,
                // and startReplaceGroup and endReplaceGroup must stay paired on every path.
                composer.startReplaceGroup(-1869419866)
                if (isTraceInProgress()) {
                    traceEventStart(-1869419866, changed, -1, "ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementOptionsBottomSheet.<anonymous> (LitresSubscriptionManagementOptionsBottomSheet.kt:64)")
                }
                // Keeps only the bottom side of the safe-drawing insets; this value is returned to
                // the caller instead of Unit.
                val insets: WindowInsets = callComposableValue(composer) { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                insets
            }
            11 -> {
                val scope: Scope = p1 as Scope
                val it: ParametersHolder = p2 as ParametersHolder
                // Resolves the paginated art-list repository by its own class and hands it to the
                // subscription use case.
                SubscribeBooksArtListUseCase(scope.get(ArtListPaginationFoundationRepository::class, null, null))
            }
            12 -> {
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(155608764, changed, -1, "ru.calvovel.android.webtoonupsell.presentation.compose.upselltypes.ComposableSingletons\$WebtoonUpsellKt.lambda\$155608764.<anonymous> (WebtoonUpsell.kt:59)")
                    }
                    // Column node padded by 16dp holding the upsell layout
                    val padded: Modifier = Modifier.padding(Dp(16f))
                    callComposable(composer, 0) {
                    // Top arrangement and start alignment match Column's defaults, so only the
                    // 16dp padding differs from a plain column.
                    Column(padded, Arrangement.Top, Alignment.Start) {
                    // The upsell preview uses a stub cover and fixed texts, so the layout can
                    // render without any loaded book.
                    val cover: ArtCover = bookComposeStub()
                    val data = WebtoonRegularUpsellData("Следующая глава", "Читать", "Тестовый вебтун", cover, "2-56")
                    // Two separate remembered slots hold the two click handlers; reading them in a
                    // different order would swap which stored instance each one receives.
                    var onFirstClick = composer.rememberedValue()
                    if (onFirstClick === Composer.Empty) {
                        onFirstClick = {}
                        composer.updateRememberedValue(onFirstClick)
                    }
                    var onSecondClick = composer.rememberedValue()
                    if (onSecondClick === Composer.Empty) {
                        onSecondClick = {}
                        composer.updateRememberedValue(onSecondClick)
                    }
                    WebtoonUpsellLayout(data, onFirstClick as () -> Unit, onSecondClick as () -> Unit)
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val scope: Scope = p1 as Scope
                val it: ParametersHolder = p2 as ParametersHolder
                // Both scope and parameters are ignored; the definition returns whatever
                // RedirectHelper.getInstance gives instead of building a new object.
                RedirectHelper.getInstance()
            }
            14 -> {
                val scope: Scope = p1 as Scope
                val it: ParametersHolder = p2 as ParametersHolder
                // The adapter receives the my-books screen router resolved from the scope.
                LoginDelegateAdapter(scope.get(MyBooksScreenRouter::class, null, null))
            }
            15 -> {
                val composer: Composer = p1 as Composer
                val changed: Int = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(262504150, changed, -1, "ru.calvovel.android.auth.presentation.password.ComposableSingletons\$PasswordTextFieldKt.lambda\$262504150.<anonymous> (PasswordTextField.kt:79)")
                    }
                    // Column node filling the screen with 32dp padding and two password fields
                    val padded: Modifier = Modifier.fillMaxSize().padding(Dp(32f))
                    callComposable(composer, 0) {
                    Column(padded, Arrangement.Top, Alignment.Start) {
                    // Four remembered slots are read in order: the value-change and action
                    // handlers for the first field, then the same pair for the repeat field. Each
                    // slot is cast to a specific function type, so reordering them would hand a
                    // no-argument handler where a String handler is expected, and the cast would
                    // fail on the next recomposition.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        onValueChange = { _: String -> }
                        composer.updateRememberedValue(onValueChange)
                    }
                    var onAction = composer.rememberedValue()
                    if (onAction === Composer.Empty) {
                        onAction = {}
                        composer.updateRememberedValue(onAction)
                    }
                    // The first field is prefilled with a sample password and has no error, while
                    // the second is empty and carries an annotated error message, so one column
                    // shows both states.
                    PasswordTextField(Modifier, "qwerty123", "Пароль", null, onValueChange as (String) -> Unit, onAction as () -> Unit)
                    val error = AnnotatedString("Пароли не совпадают")
                    var onRepeatValueChange = composer.rememberedValue()
                    if (onRepeatValueChange === Composer.Empty) {
                        onRepeatValueChange = { _: String -> }
                        composer.updateRememberedValue(onRepeatValueChange)
                    }
                    var onRepeatAction = composer.rememberedValue()
                    if (onRepeatAction === Composer.Empty) {
                        onRepeatAction = {}
                        composer.updateRememberedValue(onRepeatAction)
                    }
                    PasswordTextField(Modifier, "", "Повторите пароль", error, onRepeatValueChange as (String) -> Unit, onRepeatAction as () -> Unit)
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                // Delegates to buildUpstreamDownloadObserver, casting the scope and parameters and
                // passing them straight through.
                buildUpstreamDownloadObserver(p1 as Scope, p2 as ParametersHolder)
            }
            else -> {
                val scope: Scope = p1 as Scope
                val it: ParametersHolder = p2 as ParametersHolder
                // The Application comes from the Koin Android context, which must have been set at
                // startup, or this call throws.
                val application: Application = scope.androidApplication()
                val provider: CoroutineDispatcherProvider = scope.get(CoroutineDispatcherProvider::class, null, null)
                val utils: CoversUtils = scope.get(CoversUtils::class, null, null)
                val checker: NetworkChecker = scope.get(NetworkChecker::class, null, null)
                // Dependencies are resolved in one order, but the constructor takes them as
                // application, covers utils, network checker, then dispatcher provider.
                GlideImageManager(application, utils, checker, provider)
            }
        }
    }
}
