/*
 * Implements a two-argument function whose body is picked by selector and which works on the two
 * captured values, with p1 and p2 cast to whatever that body expects. Selector 0 composes a single
 * row layout node holding an optional icon, a spacer and then the required text. Selector 1 turns
 * a book into arguments for a table-of-contents screen and pushes that screen through the
 * navigation passed as p1. Every other selector composes FreePeriodPhoneConfiguration with the two
 * captured callbacks. Captures or arguments of the wrong type for the chosen selector throw
 * ClassCastException.
 */
package androidx.compose.material

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.ColumnScope
import app.di.callComposable
import app.di.callComposableValue
import java.util.ArrayList
import kotlin.jvm.internal.Intrinsics
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.playerx.ui.player.compose.menu.ComposeSwitchLambda
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.reader.ui.fragments.ReaderTocListFragment
import ru.calvovel.android.subscription.freeperiod.presentation.ui.FreePeriodPhoneConfiguration
import ru.calvovel.android.ui.fragments.ContentFragment
import ru.calvovel.android.utils.legacy.LegacyGetNumberOfPages
import ru.calvovel.android.utils.legacy.LegacyGetUpdateFreg

/**
 * Runs one of several lambda bodies, chosen by [selector], with the captured [first] and [second] values.
 */
class CapturedPairSwitchFunction2(
    val selector: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val f = first
        val s = second
        // Any selector other than 0 or 1, including negative ones, falls through to the else
        // branch.
        return when (selector) {
            0 -> {
                f as Function2<Composer, Int, Unit>?
                s as Function2<Composer, Int, Unit>?
                var composer = p1 as Composer
                var changed = p2 as Int
                val iconPadding = ExtendedFabIconPadding
                // When shouldExecute refuses, the else branch calls skipToGroupEnd, so the
                // composer keeps the previous output and none of the node or trace calls below
                // run.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            -555697957,
                            changed,
                            -1,
                            "androidx.compose.material.ExtendedFloatingActionButton.<anonymous> (FloatingActionButton.kt:169)"
                        )
                    }
                    // Without an icon the row is padded 20 dp on both sides. With an icon the
                    // padding is 12 dp at the start, then the icon, a 12 dp spacer, the text, and
                    // 20 dp at the end.
                    val iconStartPadding =
                        if (f == null) ExtendedFabTextPadding
                        else iconPadding
                    val modifier = Modifier.padding(
                        // top and bottom keep their default 0.dp (mask 10)
                        start = iconStartPadding,
                        top = 0.dp,
                        end = ExtendedFabTextPadding,
                        bottom = 0.dp,
                        
                    )
                    // The row's children are placed left to right and centred vertically, and the
                    // policy is obtained with the current composer.
                    val measurePolicy = callComposableValue(
                        composer,
                        48
                    ) { rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically) }
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    // (read from the composer's current group)
                    
                    
                    val local = composer.currentCompositionLocalMap
                    val composedModifier = composer.materialize(
                        
                        modifier
                    )
                    val companion = ComposeUiNode.Companion
                    val constructor = companion.Constructor
                    // The composer must have an applier before a node is created or reused;
                    // without one invalidApplier is called.
                    if (!(composer.applier != null)) {
                        invalidApplier()
                    }
                    // startReusableNode is paired with endNode further down, and everything
                    // composed between the two calls becomes this node's children.
                    composer.startReusableNode()
                    // On the first composition a fresh node is built with the constructor; on
                    // later passes the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = composer
                    // Sets the measure policy and composition locals on the node and yields the
                    // block that records the composite key hash.
                    val init = MergedInterfaceCallbacks.setMeasurePolicyAndLocals(
                        companion,
                        updater,
                        measurePolicy,
                        updater,
                        local
                    )
                    // The key hash is written only while inserting or when the stored value
                    // differs, so the init block runs once for each new hash rather than on every
                    // pass.
                    if (updater.inserting || !Intrinsics.areEqual(
                            updater.rememberedValue(),
                            currentCompositeKeyHash
                        )
                    ) {
                        updater.updateRememberedValue(currentCompositeKeyHash); updater.apply(currentCompositeKeyHash, init)
                    }
                    // The materialized modifier is applied on every pass that reaches here.
                    Updater<ComposeUiNode>(
                        updater).set(
                        composedModifier,
                        companion.SetModifier
                    )
                    val context = RowScopeInstance

                    // Each branch opens a replace group with its own key, which keeps the slot
                    // contents of the icon and no-icon layouts apart. Both branches are closed by
                    // the single endReplaceGroup that follows.
                    if (f != null) {
                        composer.startReplaceGroup(185611238)
                        f.invoke(
                            composer,
                            0
                        )
                        // The spacer gives the same 12 dp gap between the icon and the text as the
                        // start padding.
                        callComposable(composer, 6) { Spacer(Modifier.width(iconPadding)) }
                    } else {
                        composer.startReplaceGroup(177573899)
                    }
                    composer.endReplaceGroup()

                    // The second value must not be null here; a null second throws before endNode
                    // runs. It is composed last, so the text always comes after the icon.
                    s!!.invoke(
                        composer,
                        0
                    )

                    composer.endNode()
                    // The end event is emitted only while tracing, matching the guarded start
                    // above.
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }

                Unit
            }
            // This branch expects a DetailedBookDomain as first, a BaseNavigation as p1 and a
            // Context as p2.
            1 -> {
                f as DetailedBookDomain
                s as ArrayList<*>?
                val navigation = p1 as BaseNavigation
                var context = p2 as Context
                val title = context.getString(R.string.intro_header)
                val args = ContentFragment.getArguments(title);
                val pages = LegacyGetNumberOfPages.getNumberOfPages(f, false);
                val pageFull = f.expectedPagesOrSeconds
                // A null update frequency is passed to the helper as 0.
                val sumFrequency: Int = LegacyGetUpdateFreg.getExpUpdateFreq(f.draftExpUpdateFreq ?: 0)
                // Null sale and update dates are stored as empty strings, never as null.
                val dateBegin = if (f.firstTimeSale != null) f.firstTimeSale else ""
                val dateLastUpdate = if (f.addedString != null) f.addedString else ""

                // Only drafts get the page, frequency and date keys; other books get just the
                // title arguments and the table of contents.
                if (f.isDraft) {
                    args.putLong("page_counts", pages)
                    // An expected count of 0 leaves page_counts_full_draft out of the arguments.
                    if (f.expectedPagesOrSeconds != 0) {
                        args.putLong("page_counts_full_draft", pageFull.toLong())
                    }
                    // Only an explicit 0 skips this key. For example, null stores
                    // getExpUpdateFreq(0), 0 stores nothing, and 7 stores getExpUpdateFreq(7).
                    if (f.draftExpUpdateFreq == null || f.draftExpUpdateFreq != 0) {
                        args.putInt("exp_update_freq", sumFrequency)
                    }
                    args.putString("start_date", dateBegin)
                    args.putString("last_time_update", dateLastUpdate)
                }
                // A null second is passed on as a null table of contents. Element
                // types are not checked here.
                args.putParcelableArrayList("table_content", s as ArrayList<ReaderTocItem>?)

                // Wraps ReaderTocListFragment in a full-screen container that uses the same title,
                // the arguments and a back icon.
                val screen = FullScreenPlaceholderFragment.newInstance(
                    ReaderTocListFragment::class.java,
                    args,
                    R.drawable.ic_ab_back,
                    title
                )
                navigation.pushFragment(screen)
                Unit
            }
            else -> {
                f as Function0<*>?
                s as Function0<*>?
                val composer = p1 as Composer
                var changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            267725704,
                            changed,
                            -1,
                            "ru.calvovel.android.subscription.freeperiod.presentation.ui.FreePeriodLayout.<anonymous> (FreePeriodLayout.kt:65)"
                        )
                    }
                    // Both callbacks must be non-null, because casting null to a non-null function
                    // type throws. The first callback is passed directly and is also handed,
                    // together with the second, to ComposeSwitchLambda. The column content is held
                    // by rememberComposableLambda so it stays the same instance across
                    // recompositions.
                    callComposable(composer, 384) { FreePeriodPhoneConfiguration(
                        Modifier,
                        f as () -> Unit,
                        rememberComposableLambda(
                            1420616801,
                            true,
                            ComposeSwitchLambda(s as () -> Unit, f)
                            // (remembered in this composer's slot, changed flags 54)
                            
                        ) as @Composable ColumnScope.() -> Unit
                        // (modifier default: Modifier)
                        
                    ) }
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    // If the body is skipped, the earlier output of this group is kept unchanged.
                    composer.skipToGroupEnd()
                }

                Unit
            }
        }
    }
}

// The library's private FloatingActionButtonKt.ExtendedFabIconPadding (12 dp) and ExtendedFabTextPadding (20 dp).
private val ExtendedFabIconPadding = 12.dp
private val ExtendedFabTextPadding = 20.dp
