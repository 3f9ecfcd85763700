/*
 * Implements a one-argument function whose body is chosen by the integer id fixed at construction,
 * so a single class can serve as many different lambdas that each capture one value. Each call
 * casts receiver and p1 to the types its branch expects, so pairing an id with the wrong values
 * fails with ClassCastException. Branches 3 and 4 return a Boolean and every other branch returns
 * Unit. Any id outside 0 to 7 falls into the else branch, which expects an ArtSliderViewHolder and
 * a View.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.content.internal.getReceiveContentConfiguration
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.input.ImeAction
import androidx.navigation3.runtime.EntryProviderScope
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.follows.navigator.followPersonsNavGraph
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderViewHolder
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel
import android.view.View
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.TripleSerializer

/** Runs one of several single-argument lambda bodies, selected by [id], over the captured [receiver]. */
class DispatchingFunction12(val receiver: Any, val id: Int) : Function1<Any?, Any?> {
  /**
   * The id is read on every call, so the same instance always runs the same branch.
   */
  override fun invoke(p1: Any?): Any? {
    when(id) {
      0 -> {
        val state: LegacyTextFieldState = this.receiver as LegacyTextFieldState
        val action: ImeAction = p1 as ImeAction
        state.r.runAction(action)
      }
      1 -> {
        val node: TextFieldDecoratorModifierNode = this.receiver as TextFieldDecoratorModifierNode
        val event: DragAndDropEvent = p1 as DragAndDropEvent
        val interaction: HoverInteraction.Enter = HoverInteraction.Enter()
        // The same Enter instance is passed to tryEmit and stored in E, so both refer to one
        // object; the result of tryEmit is ignored.
        node.z.tryEmit(interaction)
        node.E = interaction
        // The safe calls mean that nothing is notified when the node has no receive-content
        // configuration or that configuration has no listener.
        getReceiveContentConfiguration(node)?.receiveContentListener?.onDragEnter()
      }
      2 -> {
        val description: String = this.receiver as String
        val semantics: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
        semantics.contentDescription = description
      }
      // Mutates p1 in place, keeping only the elements also found in receiver, and returns whether
      // p1 changed. For example, p1 {1, 2, 3} with receiver [2, 3, 4] becomes {2, 3} and returns
      // true.
      3 -> return (p1 as MutableSet<Any?>).retainAll((receiver as Collection<Any?>).toSet())
      4 -> {
        val plans: List<*> = this.receiver as List<*>
        val period: SubscriptionPlanPeriodUiType = p1 as SubscriptionPlanPeriodUiType
        // An empty plan list skips the loop and yields false.
        if (!plans.isEmpty()) {
          val iterator: Iterator<*> = plans.iterator()
          while (iterator.hasNext()) {
            val plan: SubscriptionPlanUiModel = iterator.next() as SubscriptionPlanUiModel
            // Returns true at the first plan for the given period whose discount is non-null and
            // converts to a positive Int. A discount that converts to 0 or less does not count.
            if (plan.subscriptionPeriodType == period && plan.discount != null && plan.discount!!.toInt() > 0) {
              return true
            }
          }
        }
        return false
      }
      5 -> {
        val serializer: SealedClassSerializer<*> = this.receiver as SealedClassSerializer<*>
        val builder: ClassSerialDescriptorBuilder = p1 as ClassSerialDescriptorBuilder
        // Adds one descriptor element per map entry, named by the entry key, in the map's
        // iteration order.
        for (entry in serializer.e.entries) {
          builder.element(entry.key, entry.value.descriptor)
        }
      }
      6 -> {
        val serializer: TripleSerializer<*, *, *> = this.receiver as TripleSerializer<*, *, *>
        val builder: ClassSerialDescriptorBuilder = p1 as ClassSerialDescriptorBuilder
        // The three elements are added in this fixed order, so they get indices 0, 1 and 2.
        builder.element("first", serializer.a.descriptor)
        builder.element("second", serializer.b.descriptor)
        builder.element("third", serializer.c.descriptor)
      }
      7 -> {
        val navigator: ComposeFeatureNavigator = this.receiver as ComposeFeatureNavigator
        val scope: EntryProviderScope = p1 as EntryProviderScope
        followPersonsNavGraph(scope, navigator)
      }
      else -> {
        val holder: ArtSliderViewHolder = this.receiver as ArtSliderViewHolder
        val view: View = p1 as View
        // If the view has no composeContainer child, findViewById returns null and no content is
        // set.
        view.findViewById<ComposeView>(ru.calvovel.android.slider.R.id.composeContainer)?.setContent(
            composableLambdaInstance(1865067451, true, r2(holder, 2)) as @Composable () -> Unit)
      }
    }
    // Shared result for the branches that do not return early.
    return Unit
  }
}
