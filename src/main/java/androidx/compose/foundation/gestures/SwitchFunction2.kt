/*
 * Maps an index to one of three two-argument bodies, each using two values captured at
 * construction. Index 0 scrolls in two dimensions toward a target offset and tracks the offset
 * consumed so far in a shared Ref.LongRef. Index 1 and all other indices are composable bodies
 * that take a Composer and a changed-flags Int. Each one either skips to its group end or emits a
 * row layout node by hand. The private helpers at the bottom set the measure policy, composition
 * locals, key hash and modifier, in that order. The index-1 body wraps caller content in a bottom
 * bar; the other builds a gradient banner with text, an image and an arrow icon.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.di.callComposable
import app.di.callComposableValue
import kotlin.jvm.internal.Ref

import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.year.review.ui.HumanImage
import ru.calvovel.android.year.review.ui.views.YearReviewColors

/**
 * The expected types of first and second depend on index; a mismatch throws ClassCastException
 * when the function is invoked.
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
        // p2 is only type-checked; its value is not used.
        p2 as Offset
        // element packs the total offset scrolled so far, and each call scrolls only the gap to
        // the target p1, then adds what scrollBy returns. For example, with element (10, 0) and p1
        // (30, 0), scrollBy gets (20, 0); if it returns (15, 0), element becomes (25, 0), and the
        // next call asks for the remaining (5, 0).
        ref.element = (Offset(ref.element) +
          scope.scrollBy(offset - Offset(ref.element))).packedValue
        Unit
      }
      1 -> {
        val insets = first as WindowInsets
        val content = second as Function3<Any?, Any?, Any?, Any?>
        val composer = p1 as Composer
        val changed = p2 as Int
        // static read keeps the owning class initialized
        Class.forName("androidx.compose.material.BottomNavigationKt")
        // The first argument is false only when the low two bits of changed equal 2. For example,
        // changed = 6 gives 6 and 3 = 2, so the composer may skip the body through skipToGroupEnd.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventStart(807373717, changed, -1,
              "androidx.compose.material.BottomNavigation.<anonymous> (BottomNavigation.kt:113)")
          }
          // The bar is full width, padded by the captured insets, at least 56dp tall, and marked
          // as a selectable group in semantics.
          val modifier: Modifier = Modifier.fillMaxWidth()
            .windowInsetsPadding(insets)
              .defaultMinSize(minHeight = BottomNavigationHeight).selectableGroup()
          // Children are spread with space between them and aligned to the top.
          val policy: MeasurePolicy = callComposableValue(composer) { rowMeasurePolicy(Arrangement.SpaceBetween,
            Alignment.Top) }
          val currentCompositeKeyHash = callComposableValue(composer) { currentCompositeKeyHash }
          val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
          val materialized = composer.materialize(modifier)
          val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode
          val constructor = nodeCompanion.Constructor
          if (composer.applier == null) {
            invalidApplier()
          }
          // A node is created only while inserting; on recomposition the existing node is reused
          // in place.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val updater = Updater<ComposeUiNode>(composer)
          val setCompositeKeyHash = setPolicyAndLocals(nodeCompanion, updater, policy,
            currentCompositionLocalMap)
          // The key hash is written on first insertion, or when it differs from the remembered
          // one, before the modifier is set.
          if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            setKeyHash(currentCompositeKeyHash, composer, updater,
              setCompositeKeyHash)
          }
          updater.set(materialized, nodeCompanion.SetModifier)
          // Caller content runs inside the node with RowScopeInstance as its receiver, so children
          // can use row modifiers such as weight.
          content.invoke(RowScopeInstance, composer, 6)
          // endNode pairs with startReusableNode above, and the trace end pairs with the trace
          // start only while tracing is active.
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
          // The 12dp corners are shared by the background and the clip.
          val shape: RoundedCornerShape = RoundedCornerShape(12.0f.dp)
          val companion: Modifier.Companion = Modifier
          val modifier: Modifier = companion.padding(
            values).fillMaxWidth().height(40.0f.dp)
          val brushCompanion: Brush.Companion = Brush.Companion
          // There are two colour stops, light orange at 0 and dark orange at 1; requireNoNulls
          // throws if a slot is left unset.
          val pairs = arrayOfNulls<Pair<Float, Color>>(2)
          val colors = YearReviewColors
          pairs[0] = 0.0f to colors.lightOrange
          pairs[1] = 1.0f to colors.darkOrange
          // The order matters. Background and clip come before clickable, so the click indication
          // stays inside the rounded shape. The 16dp horizontal padding comes last, so it insets
          // only the children and not the clickable area.
          val clickableModifier: Modifier = modifier.background(
              brushCompanion.linearGradient(*pairs.requireNoNulls()), shape
              ).clip(shape).clickable(role = Role.Image,
            onClick = onClick).padding(horizontal = 16.0f.dp)
          val centerVertically: Alignment.Vertical = Alignment.CenterVertically
          // Children start at the row's start edge and are centred vertically within the 40dp
          // height.
          val policy: MeasurePolicy = callComposableValue(composer) { rowMeasurePolicy(Arrangement.Start, centerVertically,
            ) }
          val hashCode = callComposableValue(composer) { currentCompositeKeyHashCode }.hashCode()
          val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
          val materialized = composer.materialize(clickableModifier)
          val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode
          val constructor = nodeCompanion.Constructor
          if (composer.applier == null) {
            invalidApplier()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val updater = Updater<ComposeUiNode>(composer)
          val setCompositeKeyHash = setPolicyAndLocals(nodeCompanion, updater, policy, currentCompositionLocalMap)
          // setKeyHashIfChanged runs first as an argument, so the key hash is applied before the
          // modifier, in the same order as branch 1.
          updater.set(materialized,
            setKeyHashIfChanged(nodeCompanion, composer, hashCode, updater, setCompositeKeyHash))
          // Weight 1 gives the text all width left over after the image and icon, which pushes
          // them to the row's end.
          val textModifier: Modifier = with(RowScopeInstance as RowScope) { companion.weight(1.0f
            ) }
          val style: TextStyle = LitresTextStyles.bodyM.copy(
            fontWeight = FontWeight.Bold)
          val colorCompanion: Color.Companion = Color.Companion
          callComposable(composer, 390) { Text("Ваши итоги года на Книгограде",
            textModifier, colorCompanion.White,
            style = style) }
          callComposable(composer, 0) { HumanImage() }
          // The arrow icon has no content description and is tinted white, like the text.
          callComposable(composer, 0xc30) { Icon(painterResource(ru.calvovel.android.commons.R.drawable.main_tab_title_arrow,
            ), null, tint = colorCompanion.White) }
          composer.endNode()
          if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventEnd()
          }
        } else {
          // Skipping leaves the existing node, modifier and children as they were.
          composer.skipToGroupEnd()
        }
        Unit
      }
    }
  }
}

// BottomNavigation.kt's private minimum bar height.
private val BottomNavigationHeight: Dp = 56.dp

// Layout's node update: measure policy and composition locals, then hands back the key-hash setter.
private fun setPolicyAndLocals(nodeCompanion: ComposeUiNode.Companion, updater: Updater<ComposeUiNode>,
  policy: MeasurePolicy, locals: CompositionLocalMap): ComposeUiNode.(Int) -> Unit {
  // The Updater writes a value to the node only when inserting or when that value has changed.
  updater.set(policy, nodeCompanion.SetMeasurePolicy)
  updater.set(locals, nodeCompanion.SetResolvedCompositionLocals)
  // The key-hash setter is returned rather than applied, so each caller decides when the hash is
  // written.
  return nodeCompanion.SetCompositeKeyHash
}

// Remembers the new key hash and applies it to the node.
private fun setKeyHash(hash: Int, composer: Composer, updater: Updater<ComposeUiNode>,
  setter: ComposeUiNode.(Int) -> Unit) {
  // The hash is remembered first, so later checks against rememberedValue compare with it.
  composer.updateRememberedValue(hash)
  updater.update(hash, setter)
}

// Key hash set only on insert or change; hands back the modifier setter.
private fun setKeyHashIfChanged(nodeCompanion: ComposeUiNode.Companion, composer: Composer, hash: Int,
  updater: Updater<ComposeUiNode>, setter: ComposeUiNode.(Int) -> Unit): ComposeUiNode.(Modifier) -> Unit {
  // For example, a remembered 42 and a new 42 while not inserting skip the write, while a newly
  // inserted node always gets its hash.
  if (composer.inserting || composer.rememberedValue() != hash) {
    setKeyHash(hash, composer, updater, setter)
  }
  // Returning SetModifier lets the caller's updater.set run after the key-hash step.
  return nodeCompanion.SetModifier
}
