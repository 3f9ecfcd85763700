/*
 * Emits composable content for one of two screens, chosen by kind; p1 is the scope or inner
 * padding, p2 the Composer and p3 the change flags. Kind 0 draws a bookshelf offer: an
 * accent-backed row with an add icon and a caption, a 10 dp spacer, then a price block chosen by
 * the offer's price type. Any other kind lays out a debug log screen as a padded column of source
 * filters, a query field, a weighted entries list and a logs button. Both branches compute dirty
 * flags, skip when inputs are unchanged, and open their own layout node before adding children.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned

import androidx.compose.animation.CompositeKeyHashUpdater
import androidx.compose.animation.MeasurePolicyAndLocalsSetter
import androidx.compose.foundation.background_bw27NRU
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.padding_3ABfNKs
import androidx.compose.foundation.layout.padding_VpY3zN4
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size_3ABfNKs
import androidx.compose.foundation.shape.RoundedCornerShape_0680j_4
import androidx.compose.foundation.MultiCallbackAdapter
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.zd
import androidx.compose.material3.Icon_ww6aTOc
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.customdebug.logs.presentation.`ComposableSingletons$DebugLogsScreenKt`
import ru.calvovel.android.customdebug.logs.presentation.DebugLogsCallbacks
import ru.calvovel.android.customdebug.logs.presentation.DebugLogsUiState
import ru.calvovel.android.customdebug.logs.presentation.EntriesList
import ru.calvovel.android.customdebug.logs.presentation.LogsButton
import ru.calvovel.android.customdebug.logs.presentation.SourcesRow
import ru.calvovel.android.design.compose.color.getBackgroundAccentNew
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer_ziNgDLE
import ru.calvovel.android.design.compose.extensions.LitresSpacer_ziNgDLE_3
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

// Shared composable content lambda; [kind] selects which screen's content is emitted.
class ShortennedContentLambda(
    val kind: Int,
    val payload: Any?,
    val callbacks: Any?,
) : (Any?, Any?, Any?) -> Any {
    /**
     * Casts payload, callbacks and the three arguments for the chosen branch; pairing a kind with
     * the wrong objects fails with ClassCastException before anything is composed.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val offer = payload as RegularOfferItem.BuyBookShelfShortennedOfferItem
                val callbacks = this.callbacks as ShortennedFlowOfferListCallbacks
                val scope = p1 as ColumnScope
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                var `$dirty` = `$changed`
                // When the caller's flags carry nothing for scope (bits under mask 6 are zero),
                // the composer compares scope with its last value and records 4 if it changed or 2
                // if not, so later checks need not compare again.
                if ((`$changed` and 6) == 0) {
                    `$dirty` = `$dirty` or (if (`$composer`.changed(scope)) 4 else 2)
                }
                // Content runs unless the masked flags equal exactly 18, that is values 2 and 16
                // set and value 1 clear; for example, $dirty 18 lets the composer skip, while 20
                // (scope changed) masks to 16 and composes.
                if (`$composer`.shouldExecute((`$dirty` and 0x13) != 18, `$dirty` and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -812330110, `$dirty`, -1,
                            "ru.calvovel.android.dravazo.presentation.compose.shortenned.BookShelfSubscriptionPlanItemWithAction.<anonymous> (DravaZoItemWithActionLayouts.kt:196)",
                        )
                    }
                    val companion: Modifier.Companion = Modifier
                    val theme = MaterialTheme
                    val themeStable = MaterialTheme.`$stable`
                    val backgroundAccentNew = getBackgroundAccentNew(theme.getColorScheme(`$composer`, themeStable), `$composer`, 0)
                    // 12 dp is both the corner radius of the rounded background and the inner
                    // padding; the background comes before the padding in the chain, so the accent
                    // fill also covers the padded margin around the icon and text.
                    val cornerAndPadding = 12f
                    val modifier = padding_3ABfNKs(
                        background_bw27NRU(
                            companion,
                            backgroundAccentNew,
                            RoundedCornerShape_0680j_4(Dp.constructor_impl(cornerAndPadding)),
                        ),
                        Dp.constructor_impl(cornerAndPadding),
                    ).fillMaxWidth()
                    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
                    // Row children are placed from the start and centred vertically, so the 16 dp
                    // icon lines up with the middle of the caption.
                    val policy: MeasurePolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, `$composer`, 48)
                    val hashCode = getCurrentCompositeKeyHashCode(`$composer`, 0).hashCode()
                    val currentCompositionLocalMap: CompositionLocalMap = `$composer`.currentCompositionLocalMap
                    val materializedModifier = `$composer`.materializeModifier(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    if (`$composer`.applier == null) {
                        invalidApplier()
                    }
                    // On first insertion a fresh layout node is built from the node constructor;
                    // on recomposition the node already in this slot is reused, and in both cases
                    // the updater below receives the measure policy, composition locals,
                    // materialized modifier and key hash.
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(constructor)
                    } else {
                        `$composer`.useNode()
                    }
                    val updater = Updater.constructor_impl(`$composer`)
                    MeasurePolicyAndLocalsSetter.c(nodeCompanion, updater, policy, updater, currentCompositionLocalMap)
                    Updater.set_impl_2(updater, materializedModifier, CompositeKeyHashUpdater.f(nodeCompanion, updater, hashCode, updater))
                    // Everything emitted before endNode belongs to this row, so the spacer uses
                    // rowScope and sits horizontally between icon and caption.
                    val rowScope = RowScopeInstance
                    // The icon has a null content description, so it is decorative and only the
                    // caption carries the message.
                    val iconModifier = size_3ABfNKs(companion, Dp.constructor_impl(16f))
                    Icon_ww6aTOc(
                        Icons.Filled.Add, null, iconModifier,
                        getContentPrimary(theme.getColorScheme(`$composer`, themeStable)), `$composer`, 432, 0,
                    )
                    LitresSpacer_ziNgDLE_3(rowScope, Dp.constructor_impl(8f), `$composer`, 54)
                    val text = stringResource(R.string.bookcard_experimental_offers_bookshelf_info, `$composer`, 0)
                    val capture: TextStyle = LitresTextStyles.capture
                    val medium = FontWeight.Medium
                    Text_Nvy7gAk(
                        text, null, getContentPrimary(theme.getColorScheme(`$composer`, themeStable)),
                        null, 0L, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, capture,
                        `$composer`, 1572864, 0, 131002,
                    )
                    // Closes the row node; the 10 dp spacer and the price block that follow go
                    // into the caller's column scope, below the row.
                    `$composer`.endNode()
                    val spacerHeight = Dp.constructor_impl(10f)
                    // Keeps only scope's change bits from $dirty, so the spacer and the
                    // both-prices block can reuse the comparison made above.
                    val scopeChanged = `$dirty` and 0xe
                    LitresSpacer_ziNgDLE(scope, spacerHeight, `$composer`, scopeChanged or 0x30)
                    val price = offer.priceModel
                    // The five single renewable price types share BookShelfPriceBlock with
                    // onButtonClick. BothPrice gets its own block with the scope and
                    // onBothPricesBlockButtonClick. Any other price model ends in a throw, so a
                    // new price type must be handled here before such an offer is shown.
                    when (price) {
                        is DravaZoItemPrice.RenewablePrice.AnnuallyPrice,
                        is DravaZoItemPrice.RenewablePrice.DiscountPrice,
                        is DravaZoItemPrice.RenewablePrice.FakeDoorDailyPrice,
                        is DravaZoItemPrice.RenewablePrice.Free,
                        is DravaZoItemPrice.RenewablePrice.MonthlyPrice,
                        -> {
                            // Each branch sits in its own replace group with a distinct key, so
                            // when the price type changes the old block's slots are dropped
                            // instead of being matched against the other block.
                            `$composer`.startReplaceGroup(1034860114)
                            BookShelfPriceBlock(offer, callbacks.onButtonClick, `$composer`, 0)
                            `$composer`.endReplaceGroup()
                        }
                        is DravaZoItemPrice.RenewablePrice.BothPrice -> {
                            `$composer`.startReplaceGroup(1034866935)
                            BothPricesBlockWithAction(
                                scope,
                                offer,
                                price,
                                callbacks.onBothPricesBlockButtonClick,
                                `$composer`,
                                scopeChanged,
                            )
                            `$composer`.endReplaceGroup()
                        }
                        else -> throw zd.f(`$composer`, 1034847543)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Inputs are unchanged and nothing forces a pass, so the composer jumps over
                    // this group and the row, spacer and price block emitted earlier stay as they
                    // are.
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Serves every kind other than 0; payload must be the log screen state and
                // callbacks its handler set.
                val uiState = payload as DebugLogsUiState
                val callbacks = this.callbacks as DebugLogsCallbacks
                val innerPadding = p1 as PaddingValues
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                // Same flag check as above, applied to innerPadding: 4 when the padding changed
                // since the last pass, 2 when it did not.
                val `$dirty` = if ((`$changed` and 6) == 0) {
                    `$changed` or (if (`$composer`.changed(innerPadding)) 4 else 2)
                } else {
                    `$changed`
                }
                if (`$composer`.shouldExecute((`$dirty` and 0x13) != 18, `$dirty` and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1288066138, `$dirty`, -1,
                            "ru.calvovel.android.customdebug.logs.presentation.DebugLogsLayout.<anonymous> (DebugLogsScreen.kt:130)",
                        )
                    }
                    val companion: Modifier.Companion = Modifier
                    // Fills the screen, insets by innerPadding, then adds 16 dp of horizontal
                    // padding and none vertically.
                    val modifier = companion.fillMaxSize().padding(innerPadding)
                    val horizontalPadding = 16f
                    val paddedModifier = padding_VpY3zN4(modifier, Dp.constructor_impl(horizontalPadding), 0f)
                    // Children stack from the top, aligned to the start edge.
                    val policy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, `$composer`, 0)
                    val hashCode = getCurrentCompositeKeyHashCode(`$composer`, 0).hashCode()
                    val currentCompositionLocalMap: CompositionLocalMap = `$composer`.currentCompositionLocalMap
                    val materializedModifier = `$composer`.materializeModifier(paddedModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    if (`$composer`.applier == null) {
                        invalidApplier()
                    }
                    // Same create-or-reuse step as the row in kind 0, here for the column node
                    // that holds every child below.
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(constructor)
                    } else {
                        `$composer`.useNode()
                    }
                    val updater = Updater.constructor_impl(`$composer`)
                    MeasurePolicyAndLocalsSetter.c(nodeCompanion, updater, policy, updater, currentCompositionLocalMap)
                    Updater.set_impl_2(updater, materializedModifier, CompositeKeyHashUpdater.f(nodeCompanion, updater, hashCode, updater))
                    val columnScope = ColumnScopeInstance
                    val spacerHeight = 8f
                    // An 8 dp spacer comes before each of the four children: sources row, query
                    // field, entries list and logs button.
                    LitresSpacer_ziNgDLE(columnScope, Dp.constructor_impl(spacerHeight), `$composer`, 54)
                    SourcesRow(
                        uiState.selectedSources,
                        uiState.isAllSourcesSelected,
                        callbacks.onSourceClick,
                        callbacks.onAllSourcesClick,
                        `$composer`,
                        0,
                    )
                    LitresSpacer_ziNgDLE(columnScope, Dp.constructor_impl(spacerHeight), `$composer`, 54)
                    val fieldModifier = companion.fillMaxWidth()
                    // The field shows uiState.query and hands edits to onQueryChange, so typed
                    // text appears only once a new state with the updated query is composed.
                    OutlinedTextField(
                        uiState.query, callbacks.onQueryChange, fieldModifier,
                        false, false, null,
                        `ComposableSingletons$DebugLogsScreenKt`.INSTANCE.`getLambda$_1806421270$features_customdebug_logs_release`(),
                        null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null,
                        null, `$composer`, 1573248, 12582912, 0, 8257464,
                    )
                    LitresSpacer_ziNgDLE(columnScope, Dp.constructor_impl(spacerHeight), `$composer`, 54)
                    // weight(1f) gives the entries list all height left over by the fixed-size
                    // children, which keeps the logs button at the bottom of the column.
                    EntriesList(
                        uiState,
                        with(columnScope) { companion.weight(1f) },
                        `$composer`,
                        0,
                    )
                    LitresSpacer_ziNgDLE(columnScope, Dp.constructor_impl(spacerHeight), `$composer`, 54)
                    LogsButton(uiState, callbacks, `$composer`, 0)
                    if (MultiCallbackAdapter.g(horizontalPadding, columnScope, `$composer`, 54)) {
                        traceEventEnd()
                    }
                } else {
                    // Skips the column when innerPadding is unchanged and nothing forces a pass.
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
