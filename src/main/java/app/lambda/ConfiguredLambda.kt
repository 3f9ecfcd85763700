/*
 * Gives a single Function1 whose kind field chooses one of twelve callback bodies, each of which
 * casts the captured target and the argument to the types it needs. Cases 4, 5 and 6 return a
 * value: a list of query results, or a Boolean. Every other case works through side effects on the
 * target, such as click listeners, text field state, time picker selection, navigation
 * registration, a mutable state or view model calls, and then returns Unit. A target or argument
 * of the wrong type fails its cast with an exception.
 */
package app.lambda

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.p0_2
import androidx.compose.foundation.text.input.internal.undo.TextFieldEditUndoBehavior
import androidx.compose.material3.TimePickerSelectionMode
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.observeReads
import androidx.navigation3.runtime.EntryProviderScope
import androidx.sqlite.SQLiteConnection

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

import ru.calvovel.android.auth.root.authNavGraph
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderHolderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.SelveNixBannerViewHolder
import ru.calvovel.android.shared.readgoalbanner.databinding.SelveNixBannerItemBinding
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.webtoon.core.WebtoonMsg
import ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel

// The kind value selects which callback body runs against the captured target
class ConfiguredLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

   override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                with(this.target as SelveNixBannerViewHolder) {
                    val binding = p1 as SelveNixBannerItemBinding
                    // Both the banner root and its action title get their own click listeners
                    // built from the same holder with kind 0.
                    binding.root.setOnClickListener(ClickHandler(this, 0))
                    binding.tvBannerSelveNixActionTitle.setOnClickListener(DispatchOnClickListener(this, 0))
                }
            }

            1 -> {
                val n = this.target as TextFieldDecoratorModifierNode
                val isToggleOn = p1 as Boolean
                // When p1 is true, n.i(false) runs only if u is set and v is not; when p1 is
                // false, the buffer is committed instead.
                val shouldToggle = n.u && !n.v
                if (isToggleOn) {
                    if (shouldToggle) {
                        n.i(false)
                    }
                } else {
                    n.d()
                    val transformedState = n.q
                    val currentTextFieldState = transformedState.a
                    val inputTransform = transformedState.b

                    // Changes are cleared and the composition is committed on the main buffer
                    // before it is passed to a and committed as a user edit that merges undo where
                    // it can.
                    currentTextFieldState.mainBuffer.changeTracker.clearChanges()
                    currentTextFieldState.mainBuffer.commitComposition()
                    transformedState.a(currentTextFieldState.mainBuffer)
                    currentTextFieldState.commitEditAsUser(
                        inputTransform,
                        true,
                        TextFieldEditUndoBehavior.MergeIfPossible
                    )

                    // Collapses the selection to its maximum end once the commit is done.
                    n.q.collapseSelectionToMax()
                }
                // Runs in both branches, after the toggle handling.
                n.observeReads(p0_2(n))
            }

            2 -> {
                val onCancel = this.target as Function0<*>
                // p1 is ignored, and only the captured callback runs.
                onCancel.invoke()
            }

            3 -> {
                val tps = this.target as TimePickerState
                val selectMinutes = TimePickerSelectionMode.Minute
                val minutesSelected = selectMinutes
                // Switches the picker to minute selection whatever p1 holds.
                tps.selection = minutesSelected
            }

            4 -> {
                val tag = this.target as String
                // Returns the ids of matching work specs for the tag, or an empty list when no
                // rows match.
                return (p1 as SQLiteConnection).prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)").let { statement ->
                    try {
                        // The index is 1-based and binds the single placeholder.
                        statement.bindText(1, tag)
                        val list = ArrayList<String>()
                        while (statement.step()) {
                            list.add(statement.getText(0))
                        }
                        list
                    } finally {
                        // Closing in finally releases the statement even when step or getText
                        // throws.
                        statement.close()
                    }
                }
            }

            5 -> {
                val k = this.target as Collection<Any?>
                val name = p1
                // Returns true when p1 is absent from the collection, so this case acts as a
                // filter that keeps new names.
                val isAbsent = !k.contains(name)
                return isAbsent
            }

            6 -> {
                val arr = this.target as Array<Any?>
                // A linear scan using equals, so a null p1 matches a null element.
                val isContained = arr.contains(p1)
                return isContained
            }

            7 -> {
                val des = this.target as ContextualSerializer<*>
                val csdb = p1 as ClassSerialDescriptorBuilder
                // fallbackSerializer is private in kotlinx's ContextualSerializer; read it as its descriptor builder does.
                val serializer = ContextualSerializer::class.java.getDeclaredField("fallbackSerializer")
                    .apply { isAccessible = true }.get(des) as kotlinx.serialization.KSerializer<*>?
                val descriptor = serializer?.descriptor
                val an = descriptor?.annotations
                val anotes = an
                // Without a fallback serializer the descriptor gets an empty annotation list
                // instead of null.
                csdb.annotations = anotes ?: emptyList()
            }

            8 -> {
                val rtr = this.target as ComposeFeatureNavigator
                val esp = p1 as EntryProviderScope<androidx.navigation3.runtime.NavKey>
                // Registers the auth navigation graph on the scope, using the captured navigator.
                esp.authNavGraph(rtr)
            }

            9 -> {
                val ms1 = this.target as MutableState<String>
                val ns1 = p1
                val ns2 = ns1 as String
                // A non-String p1 fails the cast before the state is written.
                ms1.value = ns2
            }

            10 -> {
                val tis = p1 as ArtSliderTileItem
                with(this.target as ArtSliderViewHolder) {
                    (viewModel as ArtSliderHolderViewModel).onLongTap(
                        tis,
                        (this@with.contentBlock as ContentBlockSlider).contentType ?: ContentType.NONE,
                        (this@with.contentBlock as ContentBlockSlider).contentUrl
                    )
                }
            }

            else -> {
                (this.target as WebtoonViewModel).sendMsg(
                    WebtoonMsg.ChapterEnded(
                        p1 as Long
                    )
                )
            }
        }
        // Reached by every case except 4, 5 and 6, which return earlier with their own results.
        return Unit
    }
}
