/*
 * Holds three composable bodies in one Function3 and runs the body picked by caseIndex, after
 * casting payload and handler to the values that body needs. Case 1 draws a gift item inside a
 * lazy list, case 0 gets or creates a Koin scope per parent webtoon and shows the chapters screen,
 * and every other index lays out the hard-update column. The caller passes a receiver or the route
 * data as p1, the current Composer as p2 and a change bitmask as p3. If the arguments do not match
 * the chosen case, the casts throw ClassCastException. Every branch returns Unit.
 */
package compose.navigation

import androidx.compose.animation.CompositeKeyHashUpdater
import androidx.compose.animation.MeasurePolicyAndLocalsSetter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.k0_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import org.koin.core.Koin
import org.koin.core.qualifier.named
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.features.coupons.ui.layouts.RedeemCouponCallbacks
import ru.calvovel.android.softhardupdate.presentation.common.SoftHardUpdateActionBlock
import ru.calvovel.android.softhardupdate.presentation.common.SoftHardUpdateTextBock
import ru.calvovel.android.softhardupdate.presentation.hard.HardUpdateCallback
import ru.calvovel.android.softhardupdate.presentation.hard.HardUpdateUiState

/**
 * Composable lambda bodies selected by [caseIndex]; [payload] and [handler] hold the captured values.
 */
@Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
class ComposeLambda(
    val caseIndex: Int,
    val payload: Any?,
    val handler: Any?,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Any index other than 0 or 1 falls to the hard-update body, so that body's casts of payload
     * and handler must succeed there.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (caseIndex) {
        // <anonymous> (CouponRedeemedLayout.kt:82) — captures (items, callbacks)
        1 -> {
            val p1 = p1 as LazyItemScope
            val p2 = p2 as androidx.compose.runtime.Composer
            // p3 is a var because the missing change bits for p1 are filled in below, before the
            // skip check reads them.
            var p3 = p3 as Int
            val items = payload as List<*>
            val callbacks = handler as RedeemCouponCallbacks
            run {
                // When neither bit of 0b0110 is set, the caller did not record whether p1 changed,
                // so the composer is asked. It sets 0b0100 for changed and 0b0010 for unchanged.
                // For example, p3 = 0 with p1 unchanged becomes 0b0010.
                if ((p3 and 0b0110) == 0) p3 = p3 or (if (p2.changed(p1)) 0b0100 else 0b0010)
                // The body runs unless the masked bits equal exactly 0b10010. With p3 = 0b0010 the
                // mask gives 0b00010, which differs from 0b10010, so the body still runs. Bit 0 is
                // passed through as the second argument.
                if (p2.shouldExecute((p3 and 0b10011) != 0b10010, p3 and 0b0001)) {
                    // Trace events are sent only while a trace is in progress, and the matching
                    // end call is at the close of this body.
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(
                            1521706534,
                            p3,
                            -1,
                            "ru.calvovel.android.features.coupons.ui.layouts.BookGiftItem.<anonymous> (CouponRedeemedLayout.kt:82)",
                        )
                    }
                    // Forwards p1's change bits (mask 0b1110) and ORs in the fixed bits
                    // 0b00110000.
                    p1.LitresSpacer(
                        BookGiftItemSpacer.dp,
                        p2,
                        (p3 and 0b1110) or 0b00110000,
                    )
                    val itemsCount = items.size
                    // With exactly one item, the click goes through a remembered lambda built from
                    // callbacks and items. With zero or several items,
                    // callbacks.onOpenMyBooksClick is used directly.
                    val onBtnClick: () -> Unit = if (items.size == 1) {
                        // Each branch opens its own replace group with a distinct key, so the
                        // remembered slot of one branch is not reused when the item count crosses
                        // one.
                        p2.startReplaceGroup(-2125910051)
                        // The cached lambda is rebuilt when callbacks changes or the items list is
                        // a different instance. It is also built on first composition, when the
                        // slot holds Composer.Empty. Otherwise the same instance is reused, so
                        // RedeemedBookGiftItem gets a stable callback.
                        val invalid = p2.changed(callbacks) or p2.changedInstance(items)
                        var value = p2.rememberedValue()
                        if (invalid || value === androidx.compose.runtime.Composer.Companion.Empty) {
                            value = k0_2(4, callbacks, items)
                            p2.updateRememberedValue(value)
                        }
                        p2.endReplaceGroup()
                        value as () -> Unit
                    } else {
                        // This group stays empty and only keeps the group structure parallel to
                        // the single-item branch.
                        p2.startReplaceGroup(-2125810696)
                        p2.endReplaceGroup()
                        callbacks.onOpenMyBooksClick
                    }
                    ru.calvovel.android.features.coupons.ui.components.RedeemedBookGiftItem(
                        itemsCount,
                        false,
                        onBtnClick,
                        p2,
                        BookGiftItemSuffix,
                    )
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping keeps the previous output of this item when p1 is known unchanged
                    // and no forced run is requested.
                    p2.skipToGroupEnd()
                }
            }
            Unit
        }

        // <anonymous> (WebtoonChaptersBelveToGraph.kt:17) — captures (koin, featureNavigator)
        0 -> {
            // Here p1 is the route object rather than a scope, and there is no skip check, so the
            // content is called on every invocation.
            val data = p1 as ru.calvovel.android.core.navigator.ComposeScreen.WebtoonChapters
            val p2 = p2 as androidx.compose.runtime.Composer
            val p3 = p3 as Int
            val koin = payload as Koin
            val featureNavigator = handler as ComposeFeatureNavigator
            run {
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(
                        -754839759,
                        p3,
                        -1,
                        "ru.calvovel.android.bookcard.navigator.webtoonChaptersNavGraph.<anonymous> (WebtoonChaptersBelveToGraph.kt:17)",
                    )
                }
                // The scope id is the parent webtoon id as text, under the qualifier named
                // "chapters". Routes that share a parent therefore reuse one scope: id 42 gives
                // scope id "42" each time.
                val scope = koin.getOrCreateScope(
                    data.parentWebtoonId.toString(),
                    named("chapters"),
                )
                // Shifting p3 left by 6 and masking with 0b01110000000 moves the route's change
                // bits from bits 1–3 to bits 7–9, the slot of the third argument.
                ru.calvovel.android.bookcard.presentation.ui.WebtoonChaptersScreen(
                    scope,
                    featureNavigator,
                    data,
                    null,
                    p2,
                    (p3 shl 6) and 0b01110000000,
                    8,
                )
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd()
                }
            }
            Unit
        }

        // <anonymous> (HardUpdateLayout.kt:36) — captures (content, callback)
        else -> {
            val p1 = p1 as ColumnScope
            val p2 = p2 as androidx.compose.runtime.Composer
            var p3 = p3 as Int
            // content supplies the title, description and both actions, and callback supplies the
            // action click handler.
            val content = payload as HardUpdateUiState.Content
            val callback = handler as HardUpdateCallback
            run {
                if ((p3 and 0b0110) == 0) p3 = p3 or (if (p2.changed(p1)) 0b0100 else 0b0010)
                if (p2.shouldExecute((p3 and 0b10011) != 0b10010, p3 and 0b0001)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(
                            354239447,
                            p3,
                            -1,
                            "ru.calvovel.android.softhardupdate.presentation.hard.HardUpdateLayout.<anonymous> (HardUpdateLayout.kt:36)",
                        )
                    }
                    // Padding by the navigation-bar insets comes first, so the column's content
                    // stays clear of the system navigation bar.
                    val modifier = Modifier.windowInsetsPadding(
                        androidx.compose.foundation.layout.WindowInsets_androidKt.getNavigationBars(
                            androidx.compose.foundation.layout.WindowInsets.Companion,
                            p2,
                            6,
                        ),
                    )
                    val companion = Alignment.Companion
                    // align needs the ColumnScope receiver, hence with(p1). The column is centered
                    // in its parent and capped at 376 dp wide.
                    val modifier1 = with(p1) {
                        modifier.align(companion.CenterHorizontally)
                    }.widthIn(max = 376.dp)
                    // The same 32 is used for the outer padding and for every spacer, so changing
                    // it changes all of them together.
                    val spacing = 32
                    val modifier2 = modifier1.padding(spacing.dp)
                    val centerHorizontally = companion.CenterHorizontally
                    // Children are stacked from the top and centered horizontally.
                    val policy = androidx.compose.foundation.layout.columnMeasurePolicy(
                        Arrangement.Top,
                        centerHorizontally,
                        p2,
                        48,
                    )
                    // Inlined Column: emits the layout node and fills it in place.
                    val hashCode = androidx.compose.runtime.ComposablesKt
                        .getCurrentCompositeKeyHashCode(p2, 0).hashCode()
                    val currentCompositionLocalMap = p2.currentCompositionLocalMap
                    val modifier3 = p2.materializeModifier(modifier2)
                    val companion1 = ComposeUiNode.Companion
                    val constructor = companion1.Constructor
                    // invalidApplier is called when no applier is attached, since a node cannot be
                    // emitted without one.
                    if (p2.applier == null) {
                        invalidApplier()
                    }
                    // Opens the node group. When inserting, a new ComposeUiNode is created;
                    // otherwise the existing node is reused. The endNode call below must close
                    // this group.
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(constructor)
                    } else {
                        p2.useNode()
                    }
                    // The measure policy and composition locals, then the materialized modifier
                    // and key hash, are applied to the current node before any child is emitted.
                    val updater = Updater<ComposeUiNode>(p2)
                    MeasurePolicyAndLocalsSetter.c(companion1, p2, policy, p2, currentCompositionLocalMap)
                    updater.set(modifier3, CompositeKeyHashUpdater.f(companion1, p2, hashCode, p2))
                    val instance = ColumnScopeInstance
                    // This spacer and the one before the action block both have weight 1.0, so
                    // they split the leftover height evenly around the image and text group.
                    instance.LitresWeightSpacer(spacing.dp, 1.0f, p2, 438)
                    ru.calvovel.android.softhardupdate.presentation.common.SoftHardUpdateImage(
                        p2,
                        0,
                    )
                    instance.LitresSpacer(
                        spacing.dp,
                        p2,
                        0b00110110,
                    )
                    ru.calvovel.android.softhardupdate.presentation.common.SoftHardUpdateTextBock(
                        content.title,
                        content.description,
                        p2,
                        0b0110,
                    )
                    instance.LitresWeightSpacer(spacing.dp, 1.0f, p2, 438)
                    ru.calvovel.android.softhardupdate.presentation.common.SoftHardUpdateActionBlock(
                        content.primaryAction,
                        content.secondaryAction,
                        callback.onActionClick,
                        p2,
                        0b0110,
                    )
                    // Closes the node opened by startReusableNode. It must run before the trace
                    // ends so that the groups stay balanced.
                    p2.endNode()
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd()
                    }
                } else {
                    p2.skipToGroupEnd()
                }
            }
            Unit
        }
    }
}

/**
 * Size in dp given to the spacer placed before each gift item.
 */
private const val BookGiftItemSpacer = 16
/**
 * Fixed change bits passed as the last argument of RedeemedBookGiftItem.
 */
private const val BookGiftItemSuffix = 0b00110000
