/*
 * Routes a single untyped one-argument function to one of about twenty unrelated jobs, chosen by
 * an integer fixed when the object is built. Some jobs convert values, such as turning an integer
 * offset into an animation vector or rebuilding pane expansion state from a saved list. Some
 * register Koin dependency definitions on a module. Some run SQLite statements on a connection.
 * Several only check the argument's type and return Unit. The object keeps no state between calls
 * apart from that integer, so each instance always runs the same job.
 */
package androidx.compose.animation.core

import org.koin.core.definition.Definition

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.material3.adaptive.layout.PaneExpansionAnchor
import androidx.compose.material3.adaptive.layout.PaneExpansionStateData
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.sqlite.SQLiteConnection

import com.bumptech.glide.RequestBuilder

import jp.wasabeef.glide.transformations.BlurTransformation

import okhttp3.tls.internal.der.AlgorithmIdentifier
import okhttp3.tls.internal.der.BitString
import okhttp3.tls.internal.der.SubjectPublicKeyInfo

import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.dsl.bind

import koindefinitions.BelverexDependencyProviderDefinition
import app.lambdas3.RalvaNoInputCodeDefinition as BuyByBalanceMiddlewareDefinition
import app.lambdas3.IndexedLambda as CardProcessingMiddlewareDefinition
import app.lambdas3.SwitchFunction2 as GetBelverexUseCaseDefinition
import middlewaredefinitions.GooglePlaySubscriptionMiddlewareDefinition

import ru.calvovel.android.belverex.BuyByBalanceMiddleware
import ru.calvovel.android.belverex.CardProcessingMiddleware
import ru.calvovel.android.belverex.GooglePlaySubscriptionMiddleware
import ru.calvovel.android.belverex.KoinModulesBelverexModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.belverex.KoinModulesBelverexModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.belverex.KoinModulesBelverexModuleLambdaInlinedSingleOfDefaultClosure0x3
import ru.calvovel.android.belverex.data.BelverexItemsService
import ru.calvovel.android.belverex.data.CurrentTimeService
import ru.calvovel.android.belverex.data.LitresAccountService
import ru.calvovel.android.belverex.di.interaction.api.BelverexDependencyProvider
import ru.calvovel.android.belverex.di.interaction.api.BelverexDependencyProviderImpl
import ru.calvovel.android.belverex.services.BelverexItemsServiceImpl
import ru.calvovel.android.belverex.services.BelverexServiceImpl
import ru.calvovel.android.belverex.services.LitresAccountServiceImpl
import ru.calvovel.android.checkout.parts.payments.webview.di.WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentReducer
import ru.calvovel.android.core.di.subscription.SubscriptionCodesHandler
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.CardValidationService
import ru.calvovel.android.foundation.booklist.domain.GetBelverexExclusiveBookListUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.shared.adsfree.data.AdsFreeStatusRepositoryImpl
import ru.calvovel.android.shared.adsfree.data.LocalAdsFreeStatusDataSourceImpl
import ru.calvovel.android.shared.adsfree.di.AdsFreeModuleAdsFreeModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.shared.adsfree.di.AdsFreeModuleAdsFreeModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.shared.adsfree.di.AdsFreeModuleAdsFreeModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.shared.adsfree.di.AdsFreeModuleAdsFreeModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.shared.adsfree.di.AdsFreeModuleAdsFreeModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.shared.adsfree.domain.repository.AdsFreeStatusRepository
import ru.calvovel.android.shared.adsfree.domain.repository.LocalAdsFreeStatusDataSource
import ru.calvovel.android.shared.adsfree.domain.usecase.ClearAdsFreeStatusCacheUseCase
import ru.calvovel.android.shared.adsfree.domain.usecase.GetAdsFreeStatusFlowUseCase
import ru.calvovel.android.shared.adsfree.domain.usecase.GetAdsFreeStatusUseCase
import ru.calvovel.android.subscription.belverex.BelverexService
import ru.calvovel.android.subscription.belverex.GetBelverexUseCase
import app.di.asDefinition

/**
 * Each instance is a function of type (Any?) -> Any?, so it can be passed wherever a one-argument
 * lambda is expected. The caller must pair switchField with an argument of the type that branch
 * casts to. Any other type throws ClassCastException before any work is done.
 */
class DispatchFunction1(@JvmField val switchField: Int) : (Any?) -> Any? {

    /**
     * The result is either a value or Unit, depending on the branch. Values below 0 or above 19
     * all fall to the else branch.
     */
    override fun invoke(obj: Any?): Any? {
        // Each branch casts obj to its expected type first, so a mismatched argument fails at the
        // cast rather than partway through the branch.
        return when (switchField) {
            0 -> {
                val intOffset = obj as IntOffset
                // Each coordinate is widened from Int to Float unchanged, so offset (3, -4)
                // becomes vector (3f, -4f).
                AnimationVector2D(intOffset.x.toFloat(), intOffset.y.toFloat())
            }
            1 -> {
                val textFieldPreparedSelection = obj as TextFieldPreparedSelection
                textFieldPreparedSelection.moveCursorLeft()
                Unit
            }
            2 -> {
                obj as SemanticsPropertyReceiver
                Unit
            }
            3 -> {
                // The list must hold at least five entries: Int, Float and Int at indices 0 to 2,
                // then the anchor entries. A shorter list throws IndexOutOfBoundsException.
                val savedState = obj as List<*>
                // Index 3 holds the anchor kind, index 4 its value.
                val paneExpansionAnchor: PaneExpansionAnchor? = when (savedState[3] as Int) {
                    // For example, a kind of 1 with value 0.3f gives Proportion(0.3f). Kinds 2 and
                    // 3 wrap the same Float as a Dp measured from the start or the end instead.
                    1 -> PaneExpansionAnchor.Proportion(savedState[4] as Float)
                    2 -> PaneExpansionAnchor.Offset.fromStart(Dp(savedState[4] as Float))
                    3 -> PaneExpansionAnchor.Offset.fromEnd(Dp(savedState[4] as Float))
                    else -> null
                }
                // When the anchor kind is not 1, 2 or 3, the state is still built, but with a null
                // anchor.
                PaneExpansionStateData(
                    savedState[0] as Int,
                    savedState[1] as Float,
                    savedState[2] as Int,
                    paneExpansionAnchor
                )
            }
            4 -> {
                val list = obj as List<*>
                // Element 0 must be the algorithm identifier and element 1 the key bits. Any extra
                // elements are ignored.
                SubjectPublicKeyInfo(list[0] as AlgorithmIdentifier, list[1] as BitString)
            }
            5 -> {
                val module = obj as Module
                // A Koin factory builds a new reducer on every request, not one shared instance.
                module.factory<WebViewPaymentReducer>(
                    definition = WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x1().asDefinition()
                ).onOptions(null)
                // The scope is declared after the factory, on the same module, under the qualifier
                // "Payment_scope".
                module.scope(named("Payment_scope"), scopes.ScopeDeclaration(6))
                Unit
            }
            // The comparison is exact and case-sensitive, so only the string "requested" gives
            // true.
            6 -> (obj as BookInfoDomain).libraryVerdict == "requested"
            // A null first component makes the cast throw, because null cannot be cast to the
            // non-null type CharSequence.
            7 -> (obj as Pair<*, *>).first as CharSequence
            8 -> {
                // Only the Long type is checked. The value is discarded and Unit is returned.
                obj as Long
                Unit
            }
            9 -> {
                val entry = obj as Map.Entry<*, *>
                "${entry.key}=${entry.value}"
            }
            10 -> {
                val module = obj as Module
                // The three use cases are factories, so each request builds a new instance. The
                // two implementations below are singles, shared within the container.
                module.factory<GetAdsFreeStatusFlowUseCase>(
                    definition = AdsFreeModuleAdsFreeModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                ).onOptions(null)
                module.factory<GetAdsFreeStatusUseCase>(
                    definition = AdsFreeModuleAdsFreeModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                ).onOptions(null)
                module.factory<ClearAdsFreeStatusCacheUseCase>(
                    definition = AdsFreeModuleAdsFreeModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                ).onOptions(null)
                // Binding to the interface lets dependents resolve AdsFreeStatusRepository without
                // naming the implementation class.
                module.single<AdsFreeStatusRepositoryImpl>(
                    definition = AdsFreeModuleAdsFreeModuleLambdaInlinedSingleOfDefaultClosure0x1()
                ).onOptions(null) bind AdsFreeStatusRepository::class
                module.single<LocalAdsFreeStatusDataSourceImpl>(
                    definition = AdsFreeModuleAdsFreeModuleLambdaInlinedSingleOfDefaultClosure0x2()
                ).onOptions(null) bind LocalAdsFreeStatusDataSource::class
                Unit
            }
            11 -> {
                val navigator = obj as AppNavigator
                navigator.openLastViewedBookList()
                Unit
            }
            12 -> {
                val connection = obj as SQLiteConnection
                // The statement has no WHERE clause, so one step removes every row of read_report.
                val statement = connection.prepare("DELETE FROM read_report")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            13 -> {
                // Same shape as the Long and Int branches: the cast is the only check, and nothing
                // else runs.
                obj as String
                Unit
            }
            14 -> {
                obj as Long
                Unit
            }
            15 -> {
                val sender = obj as PlayerClickSource
                // The preview callback is empty, so nothing happens and Unit is returned.
                Unit
            }
            16 -> {
                obj as Int
                Unit
            }
            // The builder returned by transform is passed back, so the caller can keep chaining
            // the blurred request.
            17 -> (obj as RequestBuilder<*>).transform(BlurTransformation(100, 1))
            18 -> {
                obj as String
                Unit
            }
            19 -> {
                val module = obj as Module
                // GetBelverexUseCase is the only factory in this branch. Each request builds a new
                // instance, while the remaining definitions are singles.
                module.factory<GetBelverexUseCase>(definition = GetBelverexUseCaseDefinition(17) as Definition<GetBelverexUseCase>)
                // Each single is also bound to its interface, so dependents can ask for
                // BelverexService, LitresAccountService or BelverexItemsService rather than the
                // implementation.
                module.single<BelverexServiceImpl>(
                    definition = KoinModulesBelverexModuleLambdaInlinedSingleOfDefaultClosure0x1()
                ).onOptions(null) bind BelverexService::class
                module.single<LitresAccountServiceImpl>(
                    definition = KoinModulesBelverexModuleLambdaInlinedSingleOfDefaultClosure0x2()
                ).onOptions(null) bind LitresAccountService::class
                // These singles are registered without a bind, so they resolve only by their own
                // declared type.
                module.single<SubscriptionCodesHandler>(definition = app.lambdas3.DispatchingFunction2(16) as Definition<SubscriptionCodesHandler>)
                module.single<CardValidationService>(definition = app.lambdas3.DefinitionDispatcher(14) as Definition<CardValidationService>)
                module.single<BelverexItemsServiceImpl>(
                    definition = KoinModulesBelverexModuleLambdaInlinedSingleOfDefaultClosure0x3()
                ).onOptions(null) bind BelverexItemsService::class
                module.single<CurrentTimeService>(definition = app.lambdas3.ComposeDispatchLambda(27) as Definition<CurrentTimeService>)
                module.single<CardProcessingMiddleware>(definition = CardProcessingMiddlewareDefinition(25) as Definition<CardProcessingMiddleware>)
                module.single<BuyByBalanceMiddleware>(definition = BuyByBalanceMiddlewareDefinition(21) as Definition<BuyByBalanceMiddleware>)
                module.single<GooglePlaySubscriptionMiddleware>(
                    definition = GooglePlaySubscriptionMiddlewareDefinition(19) as Definition<GooglePlaySubscriptionMiddleware>
                )
                // Bound to BelverexDependencyProvider so callers resolve the provider through the
                // interface.
                module.single<BelverexDependencyProviderImpl>(
                    definition = BelverexDependencyProviderDefinition(18) as Definition<BelverexDependencyProviderImpl>
                ) bind BelverexDependencyProvider::class
                // Registered as a factory, so each lookup builds a new use case instead of sharing
                // one instance.
                module.factory<GetBelverexExclusiveBookListUseCase>(
                    definition = app.lambdas3.ScopeLambdaDispatcher(18) as Definition<GetBelverexExclusiveBookListUseCase>
                )
                Unit
            }
            else -> {
                // Every switchField not matched above ends here, so the argument must be a
                // SQLiteConnection.
                val connection = obj as SQLiteConnection
                val statement = connection.prepare("SELECT image_path FROM user_local_book_new")
                try {
                    val imagePaths = ArrayList<String?>()
                    // step returns false once the rows run out, which ends the loop. An empty
                    // table gives an empty list.
                    while (statement.step()) {
                        // Column 0 is image_path. A SQL NULL is kept as a null entry rather than
                        // skipped, so the list has one entry per row.
                        imagePaths.add(if (statement.isNull(0)) null else statement.getText(0))
                    }
                    imagePaths
                } finally {
                    statement.close()
                }
            }
        }
    }
}
