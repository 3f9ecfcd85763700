/*
 * Dispatches one untyped argument to a body chosen by caseId, casts it to the type that body
 * expects, and returns that body's result or Unit. The bodies do several kinds of work: they map
 * an update event to a deduplication priority, restore pager state or annotated-string ranges from
 * a saved list, and build a text delete command. Others set semantics, do small arithmetic, clear
 * a database table, add a rounded-corner transform to an image request, or register Koin
 * definitions in a module or scope. caseId is a val, so one instance always runs the same body,
 * and a wrong argument type makes that body's first cast throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambdas

import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.pager.b_2
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.sqlite.SQLiteConnection

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import definitions.ModuleDefinitionLambda
import definitions.ScopeQualifiedDefinitionLambda
import definitions.ScopedDefinitionLambda

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.onClose

import ru.calvovel.android.checkout.parts.payments.googleplay.PayByGoogleInAppScenario
import ru.calvovel.android.checkout.parts.payments.googleplay.di.GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x13x1
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GooglePlayPaymentStateHandler
import ru.calvovel.android.collections.CollectionNavigator
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.customdebug.di.deeplink.DeeplinkGeneratorModuleDeeplinkGeneratorModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.customdebug.di.deeplink.OtsDeeplinkGenerator
import ru.calvovel.android.customdebug.presentation.deeplink.DeeplinkGeneratorViewModel
import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent
import ru.calvovel.android.user.mybooks.presentation.observer.strategy.DeduplicationPriority
import ru.calvovel.tea.StateHandlerScope

// Runs one of several single-argument lambda bodies, selected by caseId.
class MultiCaseFunction1(val caseId: Int) : Function1<Any?, Any?> {
    /**
     * Any caseId outside 0 to 17 falls to the else branch, so an unknown id does not fail fast; it
     * reads obj as a Module and registers a navigator factory.
     */
    override fun invoke(obj: Any?): Any? {
        return when (caseId) {
            0 -> {
                val counters = obj as UpdateEvent.Counters
                // A counters event with forceRefresh set gets HIGH priority, and any other
                // counters event gets MEDIUM.
                if (counters.forceRefresh) DeduplicationPriority.HIGH else DeduplicationPriority.MEDIUM
            }
            1 -> {
                val list = obj as List<*>
                // The saved list must hold the current page at index 0 and the offset fraction at
                // index 1; a list in any other layout fails one of these casts.
                val currentPage = list[0] as Int
                val currentPageOffsetFraction = list[1] as Float
                DefaultPagerState(currentPage, currentPageOffsetFraction, b_2(list, 0))
            }
            2 -> {
                val textFieldPreparedSelection = obj as TextFieldPreparedSelection
                // A null result from getLineEndByOffset makes this case return null instead of a
                // command.
                val lineEndByOffset = textFieldPreparedSelection.getLineEndByOffset()
                if (lineEndByOffset != null) {
                    // Deletes nothing before the cursor and every character from the selection end
                    // up to the line end; for example, a selection end of 10 and a line end of 25
                    // delete 15 characters.
                    DeleteSurroundingTextCommand(0, lineEndByOffset - textFieldPreparedSelection.selection.end)
                } else {
                    null
                }
            }
            // Gives the node the Button role, so accessibility services announce it as a button.
            3 -> {
                (obj as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }
            4 -> {
                // Cases 4 and 5 only check the receiver type and set no semantics properties.
                obj as SemanticsPropertyReceiver
                Unit
            }
            5 -> {
                obj as SemanticsPropertyReceiver
                Unit
            }
            // Halves the value; for example, 12f gives 6f.
            6 -> (obj as Float) * 0.5f
            7 -> {
                val dsl = obj as ScopeDSL
                // Every definition in this case goes into the scope named by the ScopeDSL's
                // qualifier, and this named qualifier keeps the StateHandlerScope binding apart
                // from any unqualified one of the same type.
                val qualifier = named("GOOGLE_PLAY_STATE_HANDLER_SCOPE")
                val stateHandlerScopeFactory = ScopedInstanceFactory(
                    BeanDefinition(
                        dsl.scopeQualifier,
                        StateHandlerScope::class,
                        qualifier,
                        ScopeQualifiedDefinitionLambda(2),
                        Kind.Scoped,
                        emptyList()
                    )
                )
                // indexPrimaryType puts the factory into the module under its type and qualifier,
                // which is what lets a lookup find it; the KoinDefinition built next only attaches
                // options such as onClose.
                dsl.module.indexPrimaryType(stateHandlerScopeFactory)
                // The onClose callback runs when this scoped instance is released together with
                // its scope.
                KoinDefinition(dsl.module, stateHandlerScopeFactory).onClose(MultiCaseCallback(3))
                val paymentStateHandlerFactory = ScopedInstanceFactory(
                    BeanDefinition(
                        dsl.scopeQualifier,
                        GooglePlayPaymentStateHandler::class,
                        null,
                        ScopedDefinitionLambda(3),
                        Kind.Scoped,
                        emptyList()
                    )
                )
                dsl.module.indexPrimaryType(paymentStateHandlerFactory)
                // bind adds GooglePlayPaymentStateHandler as an extra lookup type for this scoped
                // definition.
                KoinDefinition(dsl.module, paymentStateHandlerFactory).bind(GooglePlayPaymentStateHandler::class)
                val scenarioDefinition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x13x1()
                val module = dsl.module
                // The scenario uses Kind.Factory, so every lookup builds a new instance, while the
                // two Kind.Scoped definitions above keep one instance per scope.
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            dsl.scopeQualifier,
                            PayByGoogleInAppScenario::class,
                            null,
                            scenarioDefinition,
                            Kind.Factory,
                            emptyList()
                        )).also { module.indexPrimaryType(it) })
                Unit
            }
            8 -> {
                val module = obj as Module
                // Both definitions in this case are root-scope factories, so each resolve of the
                // generator or the view model creates a fresh object.
                val generatorFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        OtsDeeplinkGenerator::class,
                        null,
                        ModuleDefinitionLambda(6),
                        Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                // The KoinDefinition is built and its result discarded; the registration itself
                // happens inside FactoryInstanceFactory.
                KoinDefinition(module, generatorFactory)
                val viewModelDefinition = DeeplinkGeneratorModuleDeeplinkGeneratorModuleLambdaInlinedViewModelOfDefaultClosure0x1()
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            DeeplinkGeneratorViewModel::class,
                            null,
                            viewModelDefinition,
                            Kind.Factory,
                            emptyList()
                        )).also { module.indexPrimaryType(it) })
                Unit
            }
            9 -> {
                val list = obj as List<Any?>
                // The list is presized to the input length because each saved entry restores to
                // exactly one range.
                val ranges = ArrayList<AnnotatedString.Range<*>>(list.size)
                for (index in 0 until list.size) {
                    val item = list[index]
                    @Suppress("UNCHECKED_CAST")
                    val saver = SaversKt.c as Saver<Any, Any>
                    // An entry becomes null when it is null itself, or when it is false and the
                    // saver is not a NonNullValueClassSaver; any other entry goes through
                    // saver.restore.
                    val range = if (item == false && saver !is NonNullValueClassSaver<*, *> || item == null) {
                        null
                    } else {
                        saver.restore(item) as AnnotatedString.Range<*>?
                    }
                    // The !! throws NullPointerException on any null entry, so a returned list
                    // never contains nulls.
                    ranges.add(range!!)
                }
                ranges
            }
            10 -> {
                // Cases 10, 12, 14, 16 and 17 only cast the argument to its expected type and
                // return Unit.
                obj as Long
                Unit
            }
            11 -> {
                val connection = obj as SQLiteConnection
                // A single step of this statement deletes every row of viewed_popup.
                val statement = connection.prepare("DELETE FROM viewed_popup")
                // The finally block closes the statement even when step throws, so the prepared
                // statement is not left open on the connection.
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            12 -> {
                obj as Long
                Unit
            }
            13 -> {
                val requestBuilder = obj as RequestBuilder<*>
                // Adds a RoundedCorners transform whose radius is 4.dpToPx(), and returns the
                // builder that transform gives back.
                val transformed = requestBuilder.transform(RoundedCorners(4.dpToPx()))
                transformed as RequestBuilder<*>
            }
            14 -> { obj as Boolean; Unit }
            // Negates the value, so 5 gives -5; Int.MIN_VALUE overflows and stays Int.MIN_VALUE.
            15 -> -(obj as Int)
            16 -> {
                obj as String
                Unit
            }
            17 -> {
                obj as List<*>
                Unit
            }
            else -> {
                // Registers CollectionNavigator as a root-scope factory, indexed the same way as
                // the factories in case 8.
                val module = obj as Module
                val navigatorFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        CollectionNavigator::class,
                        null,
                        ModuleDefinitionLambda(14),
                        Kind.Factory,
                        emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, navigatorFactory)
                Unit
            }
        }
    }
}
