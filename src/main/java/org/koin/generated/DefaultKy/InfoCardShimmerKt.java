/*
 * Draws the info-card shimmer placeholder as a ContainerBox filled with a background color,
 * written directly against the Compose runtime's Composer. It opens a restart group, records in a
 * dirty bitmask which of its two parameters changed, fills in defaults for any omitted parameter,
 * and then either emits the box or skips when nothing changed. On exit it registers a
 * ModifierLambda so the runtime can re-run it with the same arguments when invalidated.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

public abstract class InfoCardShimmerKt {
    public static final void InfoCardShimmer(int changed, int defaultMask, long color, Composer composer, Modifier modifier) {
        Modifier resolvedModifier;
        int dirty;
        Composer restartComposer = composer.startRestartGroup(1827022555);
        // In defaultMask, bit 0 means the modifier was omitted and bit 1 means the color was
        // omitted.
        boolean useDefaultModifier = (defaultMask & 1) != 0;
        if (useDefaultModifier) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 14) == 0) {
            resolvedModifier = modifier;
            dirty = changed | (restartComposer.changed(modifier) ? 4 : 2);
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            // The color's change state goes into bits 4 to 6: 32 if it changed, 16 if unchanged or
            // omitted.
            dirty |= ((defaultMask & 2) == 0 && restartComposer.changed(color)) ? 32 : 16;
        }
        // (dirty & 91) equals 18 only when both parameters are marked unchanged (2 plus 16) and no
        // other flag is set; only then, and only if the composer allows skipping, is the body
        // skipped.
        if ((dirty & 91) != 18 || !restartComposer.getSkipping()) {
            restartComposer.startDefaults();
            if ((changed & 1) == 0 || restartComposer.getDefaultsInvalid()) {
                if (useDefaultModifier) {
                    resolvedModifier = Modifier.Companion;
                }
                if ((defaultMask & 2) != 0) {
                    color = DesignSystemColors.getUserInfoBackground(Color.Companion, restartComposer);
                    // The mask -113 clears bits 4 to 6, dropping the color's change state because
                    // its value was computed here rather than passed in.
                    dirty &= -113;
                }
            } else {
                restartComposer.skipToGroupEnd();
                if ((defaultMask & 2) != 0) {
                    dirty &= -113;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1827022555, dirty, -1, "sid.sdk.ui.base_components.shimmers.subshimmers.userinfo.InfoCardShimmer (InfoCardShimmer.kt:38)");
            }
            ContainerBox.box(resolvedModifier, color, 0.0f, 0.0f, null, null, null, null, ComposeBannerLambda.bannerLambda, restartComposer, (dirty & 14) | 100663296 | (dirty & 112), 252);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Passes the resolved modifier and color so a restart reuses the defaults chosen in this
        // call.
        scope.updateScope(new ModifierLambda(changed, defaultMask, color, resolvedModifier));
    }
}
