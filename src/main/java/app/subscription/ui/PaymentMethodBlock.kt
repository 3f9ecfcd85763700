/*
 * Renders the payment-method section inside a column: a body paragraph, an optional row showing
 * the payment method and an optional extend button whose label carries the price. The Compose
 * runtime invokes the class as column content; invoke emits one column node and decides each
 * optional part from the fields at that moment. Each optional part sits in its own replace group,
 * with different keys for the shown and hidden cases, so changing a field swaps that part without
 * disturbing the rest. The extend callback is kept in the composer's remembered slot, so the
 * wrapper built from it is reused until onExtendClick changes.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.extensions.NumberExtKt
import ru.calvovel.android.design.compose.color.AttrsKt
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButtonKt
import ru.calvovel.android.design.compose.extensions.SpacerKt
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.common.presentation.compose.view.PaymentMethodViewKt
import ru.calvovel.android.subscription.common.presentation.model.PaymentMethodUiModel

/**
 * canExtend decides both the body text and whether the button appears; inGrace only affects the
 * body text; a null paymentMethod hides the row; price is used only in the button label.
 */
class PaymentMethodBlock(
    @JvmField val canExtend: Boolean,
    @JvmField val inGrace: Boolean,
    @JvmField val paymentMethod: PaymentMethodUiModel?,
    @JvmField val price: Float,
    @JvmField val onExtendClick: () -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // When the runtime allows skipping, the else branch keeps the previously emitted column
        // and its children.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(2068327734, changed, -1, "ru.calvovel.android.subscription.common.presentation.compose.view.PaymentMethodView.<anonymous> (PaymentMethodView.kt:46)")
            }
            // Emits the column layout node
            val modifierCompanion = Modifier.Companion
            val arrangement = Arrangement.INSTANCE
            val top = arrangement.getTop()
            val alignmentCompanion = Alignment.Companion
            val policy: MeasurePolicy = ColumnKt.columnMeasurePolicy(top, alignmentCompanion.getStart(), composer, 0)
            val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val localMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            // The column stays open until the last endNode in invoke, so the text, the row and the
            // button all become its children.
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val nodeComposer = Updater.constructor_impl(composer)
            androidx.compose.animation.MeasurePolicyAndLocalsSetter.c(nodeCompanion, nodeComposer, policy, nodeComposer, localMap)
            Updater.set_impl_2(
                nodeComposer, modifier,
                androidx.compose.animation.CompositeKeyHashUpdater.f(nodeCompanion, nodeComposer, keyHash, nodeComposer)
            )
            val columnScope = ColumnScopeInstance
            val canExtend = this.canExtend
            val inGrace = this.inGrace
            // Picks one of three body strings. Example: canExtend and inGrace both true gives the
            // first; canExtend true with inGrace false gives the second; canExtend false gives the
            // default whatever inGrace is.
            TextKt.Text_Nvy7gAk(
                stringResource(
                    if (canExtend && inGrace) ru.calvovel.android.strings.R.string.belverex_management_payment_method_body_grace
                    else if (canExtend && !inGrace) ru.calvovel.android.strings.R.string.subscription_management_payment_method_body_grace
                    else ru.calvovel.android.strings.R.string.subscription_management_payment_method_body_default,
                    composer, 0
                ),
                null,
                AttrsKt.getContentPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`)),
                null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                LitresTextStyles.INSTANCE.getBodyM(), composer, 0, 0, 131066
            )
            val paymentMethod = this.paymentMethod
            if (paymentMethod != null) {
                // Different group keys for present and absent payment methods make the composer
                // insert or drop the row as a unit when paymentMethod flips between null and
                // non-null; the empty else group keeps the slot layout matched.
                composer.startReplaceGroup(574430623)
                SpacerKt.LitresSpacer_ziNgDLE(columnScope, 16.dp, composer, 54)
                // Emits the full-width row holding the payment method
                val centerVertically = alignmentCompanion.getCenterVertically()
                val spaceBetween = arrangement.getSpaceBetween()
                // A full-width row with space-between arrangement and centered children, holding
                // whatever PaymentMethodContent emits.
                val rowModifier = modifierCompanion.fillMaxWidth()
                val rowPolicy: MeasurePolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val rowLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                val materializedRowModifier = ComposedModifierKt.materializeModifier(composer, rowModifier)
                val rowConstructor = nodeCompanion.getConstructor()
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                // A second node nested in the column; its endNode follows PaymentMethodContent and
                // comes before the replace group closes.
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(rowConstructor)
                } else {
                    composer.useNode()
                }
                val rowComposer = Updater.constructor_impl(composer)
                androidx.compose.animation.MeasurePolicyAndLocalsSetter.c(nodeCompanion, rowComposer, rowPolicy, rowComposer, rowLocalMap)
                Updater.set_impl_2(
                    rowComposer, materializedRowModifier,
                    androidx.compose.animation.CompositeKeyHashUpdater.f(nodeCompanion, rowComposer, rowKeyHash, rowComposer)
                )
                PaymentMethodViewKt.PaymentMethodContent(paymentMethod, composer, 0)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(574430622)
                composer.endReplaceGroup()
            }
            // The 20 dp gap and the button share one keyed group, with an empty group under
            // another key when canExtend is false.
            if (canExtend) {
                composer.startReplaceGroup(574826338)
                SpacerKt.LitresSpacer_ziNgDLE(columnScope, 20.dp, composer, 54)
                // The price, formatted by toMoneyFormat, is the only format argument of the label
                // string.
                val text = stringResource(
                    ru.calvovel.android.strings.R.string.subscription_management_payment_method_extend_button_text,
                    arrayOf<Any>(NumberExtKt.toMoneyFormat(price)), composer, 0
                )
                val size = ButtonSize.S
                val primary = ButtonType.Primary(false)
                val onExtend = this.onExtendClick
                // The changed check and the rememberedValue read must keep this order on every
                // pass, because remembered slots are matched by position. Example: on the first
                // pass the slot holds Empty, so a wrapper is built and stored; a later pass with
                // the same onExtendClick reuses it; a new onExtendClick makes changed return true
                // and the wrapper is rebuilt.
                val callbackChanged = composer.changed(onExtend)
                var rememberedOnClick = composer.rememberedValue()
                if (callbackChanged || rememberedOnClick === Composer.Companion.getEmpty()) {
                    rememberedOnClick = androidx.compose.material.l_2(onExtend, 2)
                    composer.updateRememberedValue(rememberedOnClick)
                }
                @Suppress("UNCHECKED_CAST")
                LitresButtonKt.LitresButton(null, primary, size, null, text, null, rememberedOnClick as () -> Unit, null, false, false, composer, (ButtonType.Primary.`$stable` shl 3) or 0x180, 937)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(575349122)
                composer.endReplaceGroup()
            }
            // Closes the column opened before the body text, after both optional groups.
            composer.endNode()
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
