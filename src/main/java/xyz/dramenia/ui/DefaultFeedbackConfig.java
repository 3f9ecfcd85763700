package xyz.dramenia.ui;

import org.jetbrains.annotations.NotNull;

/**
 * A fixed light theme: isDarkTheme is false. Every getter builds a new object per call, so results
 * must not be compared by identity. Several roles share values: danger equals error, warning
 * equals accent, selection equals link, and divider equals light gray. Body and caption are both
 * 14.
 */
public final class DefaultFeedbackConfig implements FeedbackTheme {
    @Override
    @NotNull
    public final ThemeColor getPrimaryColor() {
        // Each hex string is passed twice. Every getter keeps both copies identical, so edit them
        // together.
        ThemeColor color = NamedTypeFactoryKt.create("#1983C8", "hexString", "#1983C8");
        return color;
    }

    @Override
    @NotNull
    public final ThemeColor getAccentColor() {
        ThemeColor color = NamedTypeFactoryKt.create("#FECA00", "hexString", "#FECA00");
        return color;
    }

    @Override
    public final boolean isDarkTheme() {
        return false;
    }

    @Override
    @NotNull
    public final ThemeColor getBackgroundColor() {
        ThemeColor color = NamedTypeFactoryKt.create("#232735", "hexString", "#232735");
        return color;
    }

    @Override
    @NotNull
    public final ThemeColor getSurfaceLightColor() {
        ThemeColor color = NamedTypeFactoryKt.create("#DBF1FF", "hexString", "#DBF1FF");
        return color;
    }

    @Override
    @NotNull
    public final ThemeColor getTextColor() {
        ThemeColor color = NamedTypeFactoryKt.create("#232735", "hexString", "#232735");
        return color;
    }

    @Override
    @NotNull
    public final ThemeColor getSecondaryTextColor() {
        ThemeColor color = NamedTypeFactoryKt.create("#505565", "hexString", "#505565");
        return color;
    }

    @Override
    @NotNull
    public final ThemeColor getInverseTextColor() {
        ThemeColor color = NamedTypeFactoryKt.create("#FFFFFF", "hexString", "#FFFFFF");
        return color;
    }

    @Override
    @NotNull
    public final ThemeColor getOnPrimaryColor() {
        ThemeColor color = NamedTypeFactoryKt.create("#FFFFFF", "hexString", "#FFFFFF");
        return color;
    }

    @Override
    @NotNull
    public final ThemeColor getDividerColor() {
        ThemeColor color = NamedTypeFactoryKt.create("#F3F3F3", "hexString", "#F3F3F3");
        return color;
    }

    @Override
    @NotNull
    public final ThemeColor getBorderColor() {
        ThemeColor color = NamedTypeFactoryKt.create("#D3D4D8", "hexString", "#D3D4D8");
        return color;
    }

    @Override
    @NotNull
    public final ThemeColor getErrorColor() {
        ThemeColor color = NamedTypeFactoryKt.create("#E84047", "hexString", "#E84047");
        return color;
    }

    @Override
    @NotNull
    public final ThemeColor getErrorTransparentColor() {
        // Eight hex digits put alpha first. 0x7F is 127 of 255, which is about 50% opacity over
        // the error color #E84047.
        ThemeColor color = NamedTypeFactoryKt.create("#7FE84047", "hexString", "#7FE84047");
        return color;
    }

    @Override
    @NotNull
    public final ThemeColor getDangerColor() {
        ThemeColor color = NamedTypeFactoryKt.create("#E84047", "hexString", "#E84047");
        return color;
    }

    @Override
    @NotNull
    public final ThemeColor getSelectionColor() {
        ThemeColor color = NamedTypeFactoryKt.create("#0076C2", "hexString", "#0076C2");
        return color;
    }

    @Override
    @NotNull
    public final ThemeColor getLinkColor() {
        ThemeColor color = NamedTypeFactoryKt.create("#0076C2", "hexString", "#0076C2");
        return color;
    }

    @Override
    @NotNull
    public final ThemeColor getMutedColor() {
        ThemeColor color = NamedTypeFactoryKt.create("#8B90A0", "hexString", "#8B90A0");
        return color;
    }

    @Override
    @NotNull
    public final ThemeColor getDisabledColor() {
        ThemeColor color = NamedTypeFactoryKt.create("#B5B8C2", "hexString", "#B5B8C2");
        return color;
    }

    @Override
    @NotNull
    public final ThemeColor getWarningColor() {
        ThemeColor color = NamedTypeFactoryKt.create("#FECA00", "hexString", "#FECA00");
        return color;
    }

    @Override
    @NotNull
    public final ThemeColor getLightGrayColor() {
        ThemeColor color = NamedTypeFactoryKt.create("#F3F3F3", "hexString", "#F3F3F3");
        return color;
    }

    @Override
    @NotNull
    public final ThemeColor getButtonTextColor() {
        ThemeColor color = NamedTypeFactoryKt.create("#FFFFFF", "hexString", "#FFFFFF");
        return color;
    }

    @Override
    @NotNull
    public final FeedbackFont getTitleTextStyle() {
        // The sizes are 24, 20, 14, 14 and 16 for title, subtitle, body, caption and button.
        return new FeedbackFontImpl(24);
    }

    @Override
    @NotNull
    public final FeedbackFont getSubtitleTextStyle() {
        return new FeedbackFontImpl(20);
    }

    @Override
    @NotNull
    public final FeedbackFont getBodyTextStyle() {
        return new FeedbackFontImpl(14);
    }

    @Override
    @NotNull
    public final FeedbackFont getCaptionTextStyle() {
        return new FeedbackFontImpl(14);
    }

    @Override
    @NotNull
    public final FeedbackFont getButtonTextStyle() {
        return new FeedbackFontImpl(16);
    }

    @Override
    @NotNull
    public final CornerRadius2 getSmallShape() {
        // The small and large shapes differ only in the value passed: 4 versus 8.
        return new DimensionValue(4);
    }

    @Override
    @NotNull
    public final CornerRadius2 getLargeShape() {
        return new DimensionValue(8);
    }
}
