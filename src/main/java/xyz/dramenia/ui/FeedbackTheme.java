package xyz.dramenia.ui;

import org.jetbrains.annotations.NotNull;

/**
 * The full theme contract; DefaultFeedbackConfig is one implementation. Every getter except
 * isDarkTheme returns an object marked non-null, so implementations must never return null.
 */
public interface FeedbackTheme {
    int STABLE = 0;

    @NotNull
    ThemeColor getPrimaryColor();

    @NotNull
    ThemeColor getAccentColor();

    boolean isDarkTheme();

    @NotNull
    ThemeColor getBackgroundColor();

    @NotNull
    ThemeColor getSurfaceLightColor();

    @NotNull
    ThemeColor getTextColor();

    @NotNull
    ThemeColor getSecondaryTextColor();

    @NotNull
    ThemeColor getInverseTextColor();

    @NotNull
    ThemeColor getOnPrimaryColor();

    @NotNull
    ThemeColor getDividerColor();

    @NotNull
    ThemeColor getBorderColor();

    @NotNull
    ThemeColor getErrorColor();

    @NotNull
    ThemeColor getErrorTransparentColor();

    @NotNull
    ThemeColor getDangerColor();

    @NotNull
    ThemeColor getSelectionColor();

    @NotNull
    ThemeColor getLinkColor();

    @NotNull
    ThemeColor getMutedColor();

    @NotNull
    ThemeColor getDisabledColor();

    @NotNull
    ThemeColor getWarningColor();

    @NotNull
    ThemeColor getLightGrayColor();

    @NotNull
    ThemeColor getButtonTextColor();

    @NotNull
    FeedbackFont getTitleTextStyle();

    @NotNull
    FeedbackFont getSubtitleTextStyle();

    @NotNull
    FeedbackFont getBodyTextStyle();

    @NotNull
    FeedbackFont getCaptionTextStyle();

    @NotNull
    FeedbackFont getButtonTextStyle();

    @NotNull
    CornerRadius2 getSmallShape();

    @NotNull
    CornerRadius2 getLargeShape();
}
