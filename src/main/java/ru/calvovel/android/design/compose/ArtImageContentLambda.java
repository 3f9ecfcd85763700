/*
 * Content body used by ArtImage. When Compose runs it, it draws the caller's custom content if one
 * was given, and otherwise falls back to DefaultArtImage with the captured modifier, size and URL.
 * Each branch sits in its own replace group, so the slot table keeps the two layouts apart when
 * customContent switches between null and non-null.
 */
package ru.calvovel.android.design.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArtImageContentLambda implements Function2 {
    public final Function2 customContent;
    public final Modifier modifier;
    public final Integer width;
    public final Integer height;
    public final String imageUrl;

    public ArtImageContentLambda(Function2 customContent, Modifier modifier, Integer width, Integer height, String imageUrl) {
        this.customContent = customContent;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.imageUrl = imageUrl;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Skipping is allowed only when the low two bits equal 2 and bit 0 is clear. For example,
        // changed 2 lets the composer skip to the group end, while 3 or 0 forces the body to run.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1994689268, intValue, -1,
                        "ru.calvovel.android.design.compose.ArtImage.<anonymous> (ArtImage.kt:61)");
            }
            Function2 content = this.customContent;
            Unit unit;
            if (content == null) {
                composer.startReplaceGroup(1379555469);
                composer.endReplaceGroup();
                // A null unit records that no custom content ran, which selects the default image
                // below.
                unit = null;
            } else {
                composer.startReplaceGroup(-1340971532);
                content.invoke(composer, 0);
                composer.endReplaceGroup();
                unit = Unit.INSTANCE;
            }
            // No custom content was given: fall back to the default image
            if (unit == null) {
                composer.startReplaceGroup(-1340970905);
                ArtImageKt.DefaultArtImage(this.modifier, this.width, this.height, this.imageUrl, composer, 0);
                composer.endReplaceGroup();
            } else {
                // Custom content has already drawn, and this empty group keeps the group structure
                // parallel to the default-image branch.
                composer.startReplaceGroup(-1340971680);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
