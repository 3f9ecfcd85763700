package androidx.compose.foundation.gestures

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsPaddingKt
import androidx.compose.foundation.selection.SelectableGroupKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.BottomNavigationKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

import kotlin.jvm.internal.Ref

import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.year.review.ui.YearReviewSmallViewHolderLayoutKt
import ru.calvovel.android.year.review.ui.views.YearReviewColors

/**
 * first and second are captured values fixed at construction; p1 and p2 are the call arguments,
 * and index above 1 falls to the last branch.
 */
class SwitchFunction2(
  @JvmField val index: Int,
  @JvmField val first: Any?,
  @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(p1: Any?, p2: Any?): Any? {
    return when (index) {
      0 -> {
        val ref = first as Ref.LongRef
        val scope = second as Scroll2DScope
        val offset = p1 as Offset
        p2 as Offset
        // Scrolls by the distance from the previous pointer position, then adds only the amount
        // actually consumed, so ref tracks where scrolling really got to rather than the raw
        // pointer.
        ref.element = Offset.plus_MK_Hz9U(ref.element,
          scope.scrollBy_MK_Hz9U(Offset.minus_MK_Hz9U(offset.unbox_impl(), ref.element)))
        Unit
      }
      1 -> {
        val insets = first as WindowInsets
        val content = second as Function3<Any?, Any?, Any?, Any?>
        val composer = p1 as Composer
        val changed = p2 as Int
        // static read keeps the owning class initialized
        BottomNavigationKt.a
        // Bits 0-1 of changed say whether parameters may have changed; 2 with bit 0 clear means
        // nothing changed and the group can be skipped.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventStart(807373717, changed, -1,
              "androidx.compose.material.BottomNavigation.<anonymous> (BottomNavigation.kt:113)")
          }
          val modifier: Modifier = SelectableGroupKt.selectableGroup(SizeKt.`defaultMinSize_VpY3zN4$default`(
            WindowInsetsPaddingKt.windowInsetsPadding(SizeKt.`fillMaxWidth$default`(Modifier.Companion_2,
              0.0f, 1, null), insets), 0.0f, BottomNavigationKt.b, 1, null))
          val policy: MeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(),
            Alignment.Companion_2.getTop(), composer, 6)
          val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
          val currentCompositionLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
          val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
          val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.Companion_2
          val constructor = nodeCompanion.getConstructor()
          // Calling this with no applier is a composition error and throws before any node is
          // created.
          if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier()
          }
          composer.startReusableNode()
          // A new node is created only while inserting; on recomposition the existing node is
          // reused.
          if (composer.getInserting()) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val updater = Updater.constructor_impl(composer)
          val setCompositeKeyHash = androidx.compose.material.f_2.d(nodeCompanion, updater, policy, updater,
            currentCompositionLocalMap)
          // The key hash is rewritten only on first insert or when it changed, avoiding redundant
          // updates on every recomposition.
          if (updater.getInserting() || updater.rememberedValue() != currentCompositeKeyHash) {
            androidx.compose.material.g_2.c(currentCompositeKeyHash, updater, currentCompositeKeyHash,
              setCompositeKeyHash)
          }
          Updater.set_impl_2(updater, materialized, nodeCompanion.getSetModifier())
          // Content runs inside the row node, so its children become the row's items; it must
          // precede endNode.
          content.invoke(RowScopeInstance.INSTANCE, composer, 6)
          composer.endNode()
          if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      else -> {
        val values = first as PaddingValues
        val onClick = second as Function0<Unit>
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventStart(-785739702, changed, -1,
              "ru.calvovel.android.year.review.ui.YearReviewSmallViewHolderLayout.<anonymous> (YearReviewSmallViewHolderLayout.kt:38)")
          }
          // Twelve-dp rounded corners are used both to draw the background and to clip the click
          // ripple, keeping them in the same outline.
          val shape: RoundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(12.0f))
          val companion: Modifier.Companion = Modifier.Companion_2
          val modifier: Modifier = SizeKt.height_3ABfNKs(SizeKt.`fillMaxWidth$default`(PaddingKt.padding(companion,
            values), 0.0f, 1, null), Dp.constructor_impl(40.0f))
          val brushCompanion: Brush.Companion = Brush.Companion
          // Two-stop horizontal gradient: light orange at 0.0, dark orange at 1.0.
          val pairs = arrayOfNulls<Pair<*, *>>(2)
          val colors = YearReviewColors.INSTANCE
          pairs[0] = 0.0f to Color.box_impl(colors.getLightOrange_0d7_KjU())
          pairs[1] = 1.0f to Color.box_impl(colors.getDarkOrange_0d7_KjU())
          // Order matters: background and clip come before clickable so the ripple is clipped, and
          // the 16dp horizontal padding is applied inside the clickable area.
          val clickableModifier: Modifier = PaddingKt.`padding_VpY3zN4$default`(ClickableKt.`clickable_oSLSa3U$default`(
            ClipKt.clip(BackgroundKt.`background$default`(modifier,
              Brush.Companion.`linearGradient_mHitzGk$default`(brushCompanion, pairs, 0L, 0L, 0, 14, null), shape,
              0.0f, 4, null), shape), false, null, Role.box_impl(Role.Companion.getImage_o7Vup1c()), null,
            onClick, 11, null), Dp.constructor_impl(16.0f), 0.0f, 2, null)
          val centerVertically: Alignment.Vertical = Alignment.Companion_2.getCenterVertically()
          val policy: MeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically,
            composer, 48)
          val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
          val currentCompositionLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
          val materialized = ComposedModifierKt.materializeModifier(composer, clickableModifier)
          val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.Companion_2
          val constructor = nodeCompanion.getConstructor()
          if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier()
          }
          composer.startReusableNode()
          if (composer.getInserting()) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val updater = Updater.constructor_impl(composer)
          androidx.compose.animation.i_2.c(nodeCompanion, updater, policy, updater, currentCompositionLocalMap)
          Updater.set_impl_2(updater, materialized,
            androidx.compose.animation.c_2.f(nodeCompanion, updater, hashCode, updater))
          // Weight 1 lets the title take all space left after the image and arrow icon.
          val textModifier: Modifier = RowScope.`weight$default`(RowScopeInstance.INSTANCE, companion, 1.0f, false,
            2, null)
          // Mask 16777211 leaves every argument at its default except the third, so only the
          // weight changes to bold.
          val style: TextStyle = TextStyle.`copy_p1EtxEg$default`(LitresTextStyles.INSTANCE.getBodyM(), 0L, 0L,
            FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null,
            null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null)
          val colorCompanion: Color.Companion = Color.Companion
          // The final 131064 mask keeps defaults for all optional Text parameters except modifier,
          // color and style.
          TextKt.Text_Nvy7gAk("Ваши итоги года на Книгограде",
            textModifier, colorCompanion.getWhite_0d7_KjU(), null, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, style, composer, 390, 0, 131064)
          YearReviewSmallViewHolderLayoutKt.HumanImage(composer, 0)
          IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(ru.calvovel.android.commons.R.drawable.main_tab_title_arrow,
            composer, 0), null, null, colorCompanion.getWhite_0d7_KjU(), composer,
            Painter.`$stable` or 0xc30, 4)
          composer.endNode()
          if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
    }
  }
}
