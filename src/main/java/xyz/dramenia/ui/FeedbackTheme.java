/*
 * The theme contract read by the feedback UI. It has twenty colors as IntValueSource, a dark-theme
 * flag, five text styles and two shapes, all non-null except the primitive flag.
 * DefaultFeedbackConfig is one implementation, with a light palette.
 */
package xyz.dramenia.ui;

import org.jetbrains.annotations.NotNull;

public interface FeedbackTheme {
    int STABLE = 0;

    @NotNull
    IntValueSource getPrimaryColor();

    @NotNull
    IntValueSource getAccentColor();

    boolean isDarkTheme();

    @NotNull
    IntValueSource getBackgroundColor();

    @NotNull
    IntValueSource getSurfaceLightColor();

    @NotNull
    IntValueSource getTextColor();

    @NotNull
    IntValueSource getSecondaryTextColor();

    @NotNull
    IntValueSource getInverseTextColor();

    @NotNull
    IntValueSource getOnPrimaryColor();

    @NotNull
    IntValueSource getDividerColor();

    @NotNull
    IntValueSource getBorderColor();

    @NotNull
    IntValueSource getErrorColor();

    /**
     * In DefaultFeedbackConfig this is the error color with a half-opacity alpha, so other themes
     * should keep it a translucent form of getErrorColor.
     */
    @NotNull
    IntValueSource getErrorTransparentColor();

    @NotNull
    IntValueSource getDangerColor();

    @NotNull
    IntValueSource getSelectionColor();

    @NotNull
    IntValueSource getLinkColor();

    @NotNull
    IntValueSource getMutedColor();

    @NotNull
    IntValueSource getDisabledColor();

    @NotNull
    IntValueSource getWarningColor();

    @NotNull
    IntValueSource getLightGrayColor();

    @NotNull
    IntValueSource getButtonTextColor();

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

    /**
     * Each shape is a CornerRadius2, giving a radius and a stroke width.
     */
    @NotNull
    CornerRadius2 getSmallShape();

    @NotNull
    CornerRadius2 getLargeShape();
}
