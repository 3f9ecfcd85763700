/*
 * Lays out the full-screen proxy warning as a Compose body. It builds a centered Box that holds
 * one Column, whose width is a fraction of the box width. The column stacks a weighted spacer, the
 * logo, the title, the description, the tips, an action button, a second weighted spacer, the
 * technical info and a bottom gap. Each layout node is opened in the same order: start a reusable
 * node, create or reuse it, set its measure policy and locals, then apply its modifier through
 * updaterSet. The two endNode calls close the nodes in reverse order.
 */
package ru.calvovel.android.vpn.presentation;

import android.content.Context;

import androidx.compose.animation.CompositeKeyHashUpdater;
import androidx.compose.animation.MeasurePolicyAndLocalsSetter;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.extensions.ExtensionsKt;
import ru.calvovel.android.core.models.proxy.ProxyScreenArgs;
import ru.calvovel.android.design.compose.color.AttrsKt;
import ru.calvovel.android.design.compose.components.ButtonSize;
import ru.calvovel.android.design.compose.components.LitresButtonKt;
import ru.calvovel.android.design.compose.extensions.SpacerKt;
import ru.calvovel.android.design.compose.typography.LitresTextStyles;

public final class ProxyFullScreenBody implements Function2 {
    /**
     * Decides whether navigation-bar padding is applied to the column.
     */
    public final ProxyScreenArgs screenArgs;
    /**
     * Supplies the title, description, tips, button text and technical info shown in the column.
     */
    public final ProxyUiState.Loaded uiState;
    /**
     * Passed straight to the button as its click handler.
     */
    public final Function0 onButtonClick;

    public ProxyFullScreenBody(ProxyScreenArgs proxyScreenArgs, ProxyUiState.Loaded loaded, Function0 function0) {
        this.screenArgs = proxyScreenArgs;
        this.uiState = loaded;
        this.onButtonClick = function0;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    public final Object invoke(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1))
        {
            if (ComposerKt.isTraceInProgress())
            {
                ComposerKt.traceEventStart(-1457012708, i, -1, "ru.calvovel.android.vpn.presentation.ProxyFullScreen.<anonymous> (ProxyUserScreen.kt:92)");
            }
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The column spans this fraction of the box width; for example, a box 800 px wide
            // gives a 400 px column on a tablet and a 640 px column otherwise.
            float f = ExtensionsKt.isTablet(context) ? 0.5F : 0.8F;
            // This empty modifier is the base for the box, the column chain and the button.
            Modifier boxMod = Modifier.Companion;
            // Children of the box are centered, and minimum constraints are not passed down to
            // them.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            // This hash of the position in the composition is written into the node so that state
            // tied to that position can find it again.
            int hashValue = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, boxMod);
            Function0 function0 = ComposeUiNode.Companion.getConstructor();
            // Fails at once if no applier is attached, before any node is created.
            if (composer.getApplier() == null)
            {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is built with the node constructor; on
            // recomposition the existing node is reused instead.
            if (composer.getInserting())
            {
                composer.createNode(function0);
            } else
            {
                composer.useNode();
            }
            Composer composer2 = composer;
            // Writes the box measure policy and the current composition locals into the node.
            MeasurePolicyAndLocalsSetter.c(ComposeUiNode.Companion, composer2, measurePolicy, composer2, compositionLocalMap);
            // Applies the materialized modifier only when it is new or has changed, and sets the
            // key hash on the node.
            updaterSet(composer2, modifier, CompositeKeyHashUpdater.f(ComposeUiNode.Companion, composer2, hashValue, composer2));
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            Modifier then1;
            // Each branch opens a replace group with its own key, so the slot table can tell the
            // two branches apart when the fullscreen flag flips. The else branch opens and closes
            // an empty group so that the group structure stays balanced.
            if (screenArgs.isFullscreen())
            {
                composer.startReplaceGroup(1029929679);
                // In fullscreen mode the column is padded by the navigation-bar insets, which
                // keeps its bottom content clear of the system bar.
                then1 = WindowInsetsPaddingKt.windowInsetsPadding(boxMod, WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 6));
                composer.endReplaceGroup();
            } else
            {
                composer.startReplaceGroup(1030046208);
                composer.endReplaceGroup();
                then1 = boxMod;
            }
            // The chosen padding is chained first, then the width fraction f is applied.
            Modifier maxWidth = SizeKt.fillMaxWidth(boxMod.then(then1), f);
            // Children are centered vertically and aligned to the start edge horizontally.
            MeasurePolicy measurePolicy1 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getStart(), composer, 6);
            int hashValue2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, maxWidth);
            function0 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null)
            {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting())
            {
                composer.createNode(function0);
            } else
            {
                composer.useNode();
            }
            Composer composer3 = composer;
            MeasurePolicyAndLocalsSetter.c(ComposeUiNode.Companion, composer3, measurePolicy1, composer3, columnLocalMap);
            updaterSet(composer3, modifier2, CompositeKeyHashUpdater.f(ComposeUiNode.Companion, composer3, hashValue2, composer3));
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // This 16 dp value is reused for both weighted spacers and for the gap before the
            // tips.
            float spacing1 = 16;
            // This spacer takes weight 1.0, like the spacer after the button, so that free height
            // is shared between the space above the logo and the space below the button.
            SpacerKt.LitresWeightSpacer_rAjV9yQ(columnScopeInstance, Dp.constructor_impl(spacing1), 1.0F, composer, 438);
            // The logo has no content description and is stretched with FillBounds to the bounds
            // it is given.
            ImageKt.Image(PainterResources_androidKt.painterResource(ru.calvovel.android.feature.check.proxy.R.drawable.ic_full_block_logo, composer, 0), null, null, null, ContentScale.Companion.getFillBounds(), 0.0F, null, composer, Painter.$stable | 0x6030, 108);
            SpacerKt.LitresSpacer_ziNgDLE(columnScopeInstance, Dp.constructor_impl(12), composer, 54);
            ProxyUiState.Loaded loaded = this.uiState;
            String title = loaded.getTitle();
            LitresTextStyles litresTextStyles = LitresTextStyles.INSTANCE;
            TextStyle textStyle = litresTextStyles.getBodyL();
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            // The title uses bodyL with the primary content color from the current color scheme.
            TextKt.Text_Nvy7gAk(title, null, AttrsKt.getContentPrimary(materialTheme.getColorScheme(composer, stable)), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
            SpacerKt.LitresSpacer_ziNgDLE(columnScopeInstance, Dp.constructor_impl(8), composer, 54);
            String description = loaded.getDescription();
            TextStyle bodyM = litresTextStyles.getBodyM();
            // The description uses bodyM, is center-aligned and uses the content-on-secondary
            // color.
            TextKt.Text_Nvy7gAk(description, null, AttrsKt.getContentOnSecondary(materialTheme.getColorScheme(composer, stable), composer, 0), null, 0L, null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, bodyM, composer, 0, 0, 130042);
            SpacerKt.LitresSpacer_ziNgDLE(columnScopeInstance, Dp.constructor_impl(spacing1), composer, 54);
            // Draws the state's tips inside this column scope.
            ProxyUserScreenKt.renderTips(columnScopeInstance, loaded.getTips(), composer, 6);
            SpacerKt.LitresSpacer_ziNgDLE(columnScopeInstance, Dp.constructor_impl(8), composer, 54);
            // A small button labelled with the state's button text; tapping it calls
            // onButtonClick.
            LitresButtonKt.LitresButton(boxMod, null, ButtonSize.S, null, loaded.getButtonText(), null, onButtonClick, null, false, false, composer, 390, 938);
            SpacerKt.LitresWeightSpacer_rAjV9yQ(columnScopeInstance, Dp.constructor_impl(spacing1), 1.0F, composer, 438);
            // The technical info sits below the lower weighted spacer, so it is pushed toward the
            // bottom, with a 32 dp gap under it.
            ProxyUserScreenKt.renderTechnicalInfo(columnScopeInstance, loaded, composer, 6);
            SpacerKt.LitresSpacer_ziNgDLE(columnScopeInstance, Dp.constructor_impl(32), composer, 54);
            // The first endNode closes the column and the second closes the box; the order must
            // mirror the two startReusableNode calls.
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress())
            {
                ComposerKt.traceEventEnd();
            }
        } else
        {
            // Skips the whole body and keeps the nodes from the last composition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Updater.set of the inlined layout node: writes the value into the node when it is new or changed. */
    private static <V> void updaterSet(Composer composer, V value, Function2<ComposeUiNode, V, Unit> block) {
        // During insertion the value is always written. Otherwise the value stored in the slot is
        // compared by equals, so an equal value does not run the block again, and the new value is
        // stored for the next comparison.
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
