/*
 * Bundles many callbacks that have no captured state and act only on their argument, selected by
 * caseId. The file-wide suppression gives access to library members that are not normally visible,
 * such as Module's type indexing and creation-at-start helpers. Several cases only type-check the
 * argument and return Unit. Others build an AnchoredDraggableState, set a checkbox role, configure
 * an indeterminate-progress keyframe spec, or register singletons in a Koin module. Case 6 reports
 * whether a debug-probed coroutine is still running.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.gestures

import app.di.typed
import org.koin.core.instance.SingleInstanceFactory
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.material.DismissValue
import androidx.compose.material3.LinearIndeterminateProgressEasing
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import app.lambdas3.DefinitionDispatcher6 as DefinitionFactoryLambda
import kotlin.reflect.KClass
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiModel
import ru.calvovel.android.core.observers.account.UserAuthCallbacksAggregator
import ru.calvovel.android.reader.readernew.additional.fonts.data.FontTypefaceLoader
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier
import ru.calvovel.android.reader.readernew.contract.ReaderMenuAction
import ru.calvovel.android.slider.ArtSliderTileItem

/** One-argument callback whose behaviour is selected by [caseId]. */
class PpdOfferItemUpdateScope(
	val caseId: Int,
) : Function1<Any?, Any?> {

	override fun invoke(p1: Any?): Any? {
		return when (caseId) {
			0 -> AnchoredDraggableState(p1)
			1 -> {
				p1 as DismissValue
				// Every dismiss value is accepted: the argument is only type-checked and true is
				// returned.
				true
			}
			2 -> {
				(p1 as SemanticsPropertyReceiver).role = Role.Checkbox
				Unit
			}
			3 -> {
				val config = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
				// Within a 1750 ms duration the value starts at 0 at 0 ms, eased by
				// LinearIndeterminateProgressEasing, and reaches 1 at 1000 ms; no keyframe covers
				// the last 750 ms.
				config.durationMillis = 1750
				with(config) {
					0f at 0 using LinearIndeterminateProgressEasing
					1f at 1000
				}
				Unit
			}
			4 -> {
				p1 as ReaderMenuAction
				Unit
			}
			5 -> {
				val module = p1 as Module
				// Registers FontTypefaceLoader as a root-scope singleton: its factory is indexed
				// under the primary type and is prepared for eager creation only when the module
				// is flagged created-at-start.
				val definition = DefinitionFactoryLambda(2)
				val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
				val kind = Kind.Singleton
				val secondaryTypes = emptyList<KClass<*>>()
				val factory = SingleInstanceFactory(					BeanDefinition(rootScopeQualifier, FontTypefaceLoader::class, null, definition, kind, secondaryTypes)).also { module.indexPrimaryType(it) }
				if (module._createdAtStart) {
					module.prepareForCreationAtStart(factory)
				}
				KoinDefinition(module, factory)
				// Then declares the reader scope, whose definitions come from case 7 of
				// CaseIndexBodyFunction1.
				module.scope(newReaderScopeQualifier, androidx.compose.foundation.layout.CaseIndexBodyFunction1(7).typed())
				Unit
			}
			// True while the coroutine's owner has not finished.
			6 -> !d(p1 as DebugProbesImpl.CoroutineOwner<*>)
			7 -> {
				p1 as BalanceUiModel
				Unit
			}
			// Delegates to the preview toggle, which ignores the value and returns Unit.
			8 -> `ComposableSingletons$PlayerLayoutKt`.onToggle(p1 as Boolean)
			9 -> {
				p1 as Boolean
				Unit
			}
			10 -> {
				p1 as Boolean
				Unit
			}
			11 -> {
				p1 as Boolean
				Unit
			}
			12 -> {
				p1 as SettingsAction
				Unit
			}
			13 -> {
				p1 as ArtSliderTileItem
				Unit
			}
			14 -> {
				val module = p1 as Module
				// The same singleton registration as case 5, here for UserAuthCallbacksAggregator,
				// with no scope declared afterwards.
				val definition = DefinitionFactoryLambda(11)
				val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
				val kind = Kind.Singleton
				val secondaryTypes = emptyList<KClass<*>>()
				val factory = SingleInstanceFactory(					BeanDefinition(rootScopeQualifier, UserAuthCallbacksAggregator::class, null, definition, kind, secondaryTypes)).also { module.indexPrimaryType(it) }
				if (module._createdAtStart) {
					module.prepareForCreationAtStart(factory)
				}
				KoinDefinition(module, factory)
				Unit
			}
			else -> {
				// Every caseId not matched above, including any from 15 up, ends here and only
				// type-checks a Boolean.
				p1 as Boolean
				Unit
			}
		}
	}
}

/** DebugProbesImpl's private isFinished(owner) (the coroutine has completed), by reflection. */
private fun d(owner: DebugProbesImpl.CoroutineOwner<*>): Boolean =
    DebugProbesImpl::class.java.getDeclaredMethod("isFinished", DebugProbesImpl.CoroutineOwner::class.java)
        .apply { isAccessible = true }.invoke(DebugProbesImpl, owner) as Boolean

/** PlayerLayout preview's callbacks (ComposableSingletonsPlayerLayout.kt): the toggle callback is a no-op there. */
private object `ComposableSingletons$PlayerLayoutKt` {
    fun onToggle(checked: Boolean) = Unit
}
