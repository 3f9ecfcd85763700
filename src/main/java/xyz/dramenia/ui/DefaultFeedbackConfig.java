/*
 * Supplies a fixed light theme. Each color getter calls NamedTypeFactory with a hex literal on
 * every call, with nothing stored in fields. isDarkTheme is false. The five text styles are new
 * FixedWeightTypefaceProvider objects with arguments 24, 20, 14, 14 and 16, and the two shapes are
 * new DimensionValue objects with 4 and 8. A call site that compares styles or shapes by identity
 * sees a different object on each call.
 */
package xyz.dramenia.ui;

import org.jetbrains.annotations.NotNull;

public final class DefaultFeedbackConfig implements FeedbackTheme {
    @Override
    @NotNull
    public final IntValueSource getPrimaryColor() {
        // The same hex literal is passed twice around the "hexString" label, as in every color
        // here, so when a color changes both copies must be changed together.
        IntValueSource color = NamedTypeFactoryKtKt.NamedTypeFactory("#1983C8", "hexString", "#1983C8");
        return color;
    }

    @Override
    @NotNull
    public final IntValueSource getAccentColor() {
        // The accent shares #FECA00 with getWarningColor. Each is its own literal, so changing one
        // leaves the other as it is.
        IntValueSource color = NamedTypeFactoryKtKt.NamedTypeFactory("#FECA00", "hexString", "#FECA00");
        return color;
    }

    @Override
    public final boolean isDarkTheme() {
        // This flag and the palette, with its white background and dark text, must agree.
        return false;
    }

    @Override
    @NotNull
    public final IntValueSource getBackgroundColor() {
        IntValueSource color = NamedTypeFactoryKtKt.NamedTypeFactory("#FFFFFF", "hexString", "#FFFFFF");
        return color;
    }

    @Override
    @NotNull
    public final IntValueSource getSurfaceLightColor() {
        IntValueSource color = NamedTypeFactoryKtKt.NamedTypeFactory("#DBF1FF", "hexString", "#DBF1FF");
        return color;
    }

    @Override
    @NotNull
    public final IntValueSource getTextColor() {
        IntValueSource color = NamedTypeFactoryKtKt.NamedTypeFactory("#232735", "hexString", "#232735");
        return color;
    }

    @Override
    @NotNull
    public final IntValueSource getSecondaryTextColor() {
        IntValueSource color = NamedTypeFactoryKtKt.NamedTypeFactory("#505565", "hexString", "#505565");
        return color;
    }

    @Override
    @NotNull
    public final IntValueSource getInverseTextColor() {
        // Inverse text, on-primary and button text all share the white #FFFFFF used for the
        // background.
        IntValueSource color = NamedTypeFactoryKtKt.NamedTypeFactory("#FFFFFF", "hexString", "#FFFFFF");
        return color;
    }

    @Override
    @NotNull
    public final IntValueSource getOnPrimaryColor() {
        IntValueSource color = NamedTypeFactoryKtKt.NamedTypeFactory("#FFFFFF", "hexString", "#FFFFFF");
        return color;
    }

    @Override
    @NotNull
    public final IntValueSource getDividerColor() {
        IntValueSource color = NamedTypeFactoryKtKt.NamedTypeFactory("#F3F3F3", "hexString", "#F3F3F3");
        // The divider and getLightGrayColor both use #F3F3F3.
        return color;
    }

    @Override
    @NotNull
    public final IntValueSource getBorderColor() {
        IntValueSource color = NamedTypeFactoryKtKt.NamedTypeFactory("#D3D4D8", "hexString", "#D3D4D8");
        return color;
    }

    @Override
    @NotNull
    public final IntValueSource getErrorColor() {
        IntValueSource color = NamedTypeFactoryKtKt.NamedTypeFactory("#E84047", "hexString", "#E84047");
        return color;
    }

    @Override
    @NotNull
    public final IntValueSource getErrorTransparentColor() {
        // The eight hex digits are in the alpha-first form. The leading 7F (127 of 255) is the
        // alpha, over the same RGB as the error color #E84047, which gives that color at about
        // half opacity.
        IntValueSource color = NamedTypeFactoryKtKt.NamedTypeFactory("#7FE84047", "hexString", "#7FE84047");
        return color;
    }

    @Override
    @NotNull
    public final IntValueSource getDangerColor() {
        // Danger repeats the error color #E84047 as a separate literal. The two can only diverge
        // if one literal is edited.
        IntValueSource color = NamedTypeFactoryKtKt.NamedTypeFactory("#E84047", "hexString", "#E84047");
        return color;
    }

    @Override
    @NotNull
    public final IntValueSource getSelectionColor() {
        // Selection and link both use #0076C2.
        IntValueSource color = NamedTypeFactoryKtKt.NamedTypeFactory("#0076C2", "hexString", "#0076C2");
        return color;
    }

    @Override
    @NotNull
    public final IntValueSource getLinkColor() {
        IntValueSource color = NamedTypeFactoryKtKt.NamedTypeFactory("#0076C2", "hexString", "#0076C2");
        return color;
    }

    @Override
    @NotNull
    public final IntValueSource getMutedColor() {
        IntValueSource color = NamedTypeFactoryKtKt.NamedTypeFactory("#8B90A0", "hexString", "#8B90A0");
        return color;
    }

    @Override
    @NotNull
    public final IntValueSource getDisabledColor() {
        IntValueSource color = NamedTypeFactoryKtKt.NamedTypeFactory("#B5B8C2", "hexString", "#B5B8C2");
        return color;
    }

    @Override
    @NotNull
    public final IntValueSource getWarningColor() {
        IntValueSource color = NamedTypeFactoryKtKt.NamedTypeFactory("#FECA00", "hexString", "#FECA00");
        return color;
    }

    @Override
    @NotNull
    public final IntValueSource getLightGrayColor() {
        IntValueSource color = NamedTypeFactoryKtKt.NamedTypeFactory("#F3F3F3", "hexString", "#F3F3F3");
        return color;
    }

    @Override
    @NotNull
    public final IntValueSource getButtonTextColor() {
        IntValueSource color = NamedTypeFactoryKtKt.NamedTypeFactory("#FFFFFF", "hexString", "#FFFFFF");
        return color;
    }

    @Override
    @NotNull
    public final FeedbackFont getTitleTextStyle() {
        // The arguments rise from body to title: 14 for body and caption, 16 for buttons, 20 for
        // subtitles and 24 for titles.
        return new FixedWeightTypefaceProvider(24);
    }

    @Override
    @NotNull
    public final FeedbackFont getSubtitleTextStyle() {
        return new FixedWeightTypefaceProvider(20);
    }

    @Override
    @NotNull
    public final FeedbackFont getBodyTextStyle() {
        return new FixedWeightTypefaceProvider(14);
    }

    @Override
    @NotNull
    public final FeedbackFont getCaptionTextStyle() {
        // The caption takes the same 14 as the body, so the two styles are currently
        // indistinguishable.
        return new FixedWeightTypefaceProvider(14);
    }

    @Override
    @NotNull
    public final FeedbackFont getButtonTextStyle() {
        return new FixedWeightTypefaceProvider(16);
    }

    @Override
    @NotNull
    public final CornerRadius2 getSmallShape() {
        // The small shape uses 4 and the large shape uses 8.
        return new DimensionValue(4);
    }

    @Override
    @NotNull
    public final CornerRadius2 getLargeShape() {
        return new DimensionValue(8);
    }
}
