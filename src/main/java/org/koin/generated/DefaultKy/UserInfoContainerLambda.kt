/*
 * Builds a fixed sample user info layout. It shows a profile image, then a header with a name and
 * phone number, then a full-width row of four hot key buttons. Spacers of 16 and 24 dp separate
 * the three parts. The row's layout node is emitted by hand, so its start, create-or-reuse, update
 * and end calls must stay in this order.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.MergedInterfaceCallbacks
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materializeModifier

object UserInfoContainerLambda : Function3<ColumnScope, Composer, Int, Unit> {
  public override fun invoke(p0: ColumnScope, p1: Composer, p2: Int) {
    // The whole body is skipped only when the masked flags equal 16 and the composer is skipping.
    if ((p2 and 81) == 16) {
      if (p1.skipping) {
        p1.skipToGroupEnd()
        return
      }
    }
    // The trace start here pairs with the traceEventEnd at the end, and both run only while
    // tracing is in progress.
    if (isTraceInProgress()) {
      traceEventStart(-987827055, p2, -1,
          "sid.sdk.ui.base_components.container.ComposableSingletons\$UserInfoContainerKt.lambda-3.<anonymous> (UserInfoContainer.kt:128)")
    }
    // Only the image address is given, and the mask 1022 leaves the other parameters at their
    // defaults.
    ProfileImage("https://vk.com/sticker/1-6157-512", null, 0.0f, null, 0.0f, null, 0.0f, null,
        0L, null, p1, 6, 1022)
    Spacer(Modifier.height(16.dp), p1, 6)
    // UserInfoHeaderContent is passed in as the header's content.
    UserInfoHeader(null, "Клиент В.", "+7 (999) 999-99-99", Color.Blue.value.toLong(), null, null,
        UserInfoHeaderContent, p1, 1576368, 49)
    Spacer(Modifier.height(24.dp), p1, 6)
    // Full-width row with the hot key buttons spaced evenly
    val modifier = Modifier.fillMaxWidth()
    // The four buttons are spaced evenly across the width and aligned to the top.
    val measurePolicy = rowMeasurePolicy(Arrangement.SpaceEvenly, Alignment.Top, p1, 6)
    val compositeKeyHash = getCurrentCompositeKeyHash(p1, 0)
    val localMap = p1.currentCompositionLocalMap
    val materializedModifier = p1.materializeModifier(modifier)
    val constructor = ComposeUiNode.Constructor
    // Emitting a node needs an applier, so invalidApplier is called when there is none.
    if (p1.applier == null) {
      invalidApplier()
    }
    // During the first composition the node is created. On later compositions the existing node is
    // reused.
    p1.startReusableNode()
    if (p1.inserting) {
      p1.createNode(constructor)
    } else {
      p1.useNode()
    }
    val updater = Updater<ComposeUiNode>(p1)
    val setCompositeKeyHash = MergedInterfaceCallbacks.d(ComposeUiNode.Companion, p1, measurePolicy, p1, localMap)
    // The composite key hash is written again only when inserting or when the remembered value no
    // longer matches.
    if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
      NodeUpdateHelper.applyCompositeKeyHash(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
    }
    // The modifier is materialized against the current composer before it is set on the node.
    updater.set(materializedModifier, ComposeUiNode.SetModifier)
    // hotKeys must hold at least four entries, or the index 3 lookup below throws.
    val hotKeys = HotKeyCatalog.hotKeys
    HotKeyButton(hotKeys[0], null, Color.Magenta.value.toLong(), ColorFilter.tint(Color.Black), null, p1, 3456, 18)
    HotKeyButton(hotKeys[1], null, 0L, ColorFilter.tint(Color.Yellow), null, p1, 3072, 22)
    HotKeyButton(hotKeys[2], null, Color.Yellow.value.toLong(), ColorFilter.tint(Color.Magenta), null, p1, 3456, 18)
    HotKeyButton(hotKeys[3], null, 0L, null, null, p1, 0, 30)
    // Closes the node opened by startReusableNode, so the four buttons above become its children.
    p1.endNode()
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
