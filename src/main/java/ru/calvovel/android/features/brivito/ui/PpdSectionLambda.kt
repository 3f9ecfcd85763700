package ru.calvovel.android.features.brivito.ui

import ru.calvovel.android.subscription.ui.adapters.plans.model.DurationTermUiType
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.zd
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import ru.calvovel.android.design.compose.color.AttrsKt
import ru.calvovel.android.design.compose.extensions.SpacerKt
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.DownloadAllQuotesButtonKt
import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionAdvantageViewKt

// Shared composable body: kind 0 draws the subscription offer row, any other kind draws the download-all-quotes item.
class PpdSectionLambda(
    val kind: Int,
    val captured: Any?,
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Runs inside a Compose slot, so every start of a replace group or node must be matched by its
     * end on the same path, or the slot table goes out of step.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val item = captured as IntroductoryPeriodDurationUiModel?
                val rowScope = scope as RowScope
                // When bit 6 is clear the caller gave no stability info for the scope, so its
                // changed state is checked here: 4 means changed, 2 means unchanged.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed
                // The 0x13 mask equalling 18 means the scope is unchanged and the lambda may skip;
                // otherwise the body recomposes.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1545044582, dirty, -1, "ru.calvovel.android.features.brivito.ui.SubscriptionItem.<anonymous> (BriviToLayouts.kt:315)")
                    }
                    ImageKt.Image(
                        PainterResources_androidKt.painterResource(ru.calvovel.android.features.brivito.R.drawable.img_subscription_cover, composer, 0),
                        null,
                        SizeKt.size_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(48f), Dp.constructor_impl(72f)),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        Painter.`$stable` or 432,
                        120
                    )
                    // The low three bits of dirty carry the row scope's changed state through to
                    // the spacer; 48 marks the fixed 16 dp width as static.
                    SpacerKt.LitresSpacer_ziNgDLE_3(rowScope, Dp.constructor_impl(16f), composer, (dirty and 14) or 48)
                    val columnMeasurePolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion_2.getStart(), composer, 0)
                    val currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val materializeModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion_2)
                    val uiNodeCompanion = ComposeUiNode.Companion_2
                    val constructor = uiNodeCompanion.getConstructor()
                    // A missing applier means this node is being emitted outside a UI composition,
                    // which is rejected before any node is created.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    // A node is created only on first composition; on recomposition the existing
                    // column node is reused and only its policy, locals and modifier are updated.
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = Updater.constructor_impl(composer)
                    androidx.compose.animation.i_2.c(uiNodeCompanion, nodeComposer, columnMeasurePolicy, nodeComposer, currentCompositionLocalMap)
                    Updater.set_impl_2(nodeComposer, materializeModifier, androidx.compose.animation.c_2.f(uiNodeCompanion, nodeComposer, currentCompositeKeyHashCode, nodeComposer))
                    val columnScope = ColumnScopeInstance.INSTANCE
                    TextKt.Text_Nvy7gAk(
                        StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.subscription_management_status_title, composer, 0),
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        FontWeight.Companion.getMedium(),
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        LitresTextStyles.INSTANCE.getBodyM(),
                        composer,
                        1572864,
                        0,
                        131006
                    )
                    SpacerKt.LitresSpacer_ziNgDLE(columnScope, Dp.constructor_impl(2f), composer, 54)
                    // Assigned on every branch below, with one string resource each, so the orange
                    // line always has text.
                    val offerText: String
                    // A null offer falls back to the fixed first-30-days text rather than a
                    // computed period.
                    if (item != null) {
                        composer.startReplaceGroup(-674009143)
                        // A single unit gets a fixed phrase per term, such as first day free or
                        // first month free; any other count goes through the generic
                        // value-and-term string.
                        if (item.getValue() == 1) {
                            composer.startReplaceGroup(-673939734)
                            when (item.getTerm()) {
                                DurationTermUiType.DAY -> {
                                    composer.startReplaceGroup(-575926754)
                                    offerText = StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.introductory_period_first_day_free, composer, 0)
                                    composer.endReplaceGroup()
                                }
                                DurationTermUiType.MONTH -> {
                                    composer.startReplaceGroup(-575922836)
                                    offerText = StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.first_month_free, composer, 0)
                                    composer.endReplaceGroup()
                                }
                                else -> throw zd.f(composer, -575929320)
                            }
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-673630106)
                            // The count and the term word fill the resource's format arguments,
                            // for example 7 and the day term.
                            offerText = StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.introductory_period_value_term_free, arrayOf<Any>(Integer.valueOf(item.getValue()), BriviToLayoutsKt.getTermString(item, composer)), composer, 0)
                            composer.endReplaceGroup()
                        }
                        // Closes the outer group opened for the non-null offer; removing it
                        // unbalances the slot table.
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-673325872)
                        offerText = StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.subscription_plans_first_30_days_for_free, composer, 0)
                        composer.endReplaceGroup()
                    }
                    TextKt.Text_Nvy7gAk(
                        offerText,
                        null,
                        AttrsKt.getAccentOrangeContent(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`)),
                        null,
                        0L,
                        null,
                        FontWeight.Companion.getBold(),
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        LitresTextStyles.INSTANCE.getBodyM(),
                        composer,
                        1572864,
                        0,
                        131002
                    )
                    SpacerKt.LitresSpacer_ziNgDLE(columnScope, Dp.constructor_impl(8f), composer, 54)
                    SubscriptionAdvantageViewKt.SubscriptionAdvantage(null, ru.calvovel.android.strings.R.string.ppd_plus_subscription_first_benefit, composer, 0, 1)
                    SpacerKt.LitresSpacer_ziNgDLE(columnScope, Dp.constructor_impl(8f), composer, 54)
                    SubscriptionAdvantageViewKt.SubscriptionAdvantage(null, ru.calvovel.android.strings.R.string.subscription_plan_advantage_litres_discount, composer, 0, 1)
                    // Ends the column node opened by startReusableNode.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping is valid only when the scope is unchanged; the captured item is
                    // fixed per instance, so it does not join the check.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any kind other than 0 expects a no-argument callback; passing another type fails
                // with a cast error here.
                @Suppress("UNCHECKED_CAST")
                val onDownloadAllClick = captured as () -> Unit
                // This branch has no scope parameter to check, so only the 0x11 mask of the
                // incoming flags decides whether to skip.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1990436244, changed, -1, "ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.QuotesList.<anonymous>.<anonymous>.<anonymous> (ReaderQuotesTab.kt:134)")
                    }
                    DownloadAllQuotesButtonKt.DownloadAllQuotesButton(
                        onDownloadAllClick,
                        PaddingKt.`padding_VpY3zN4$default`(Modifier.Companion_2, 0.0f, Dp.constructor_impl(12f), 1, null),
                        composer,
                        48,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
