package ru.calvovel.android.reader.readernew.ui.components.screen

import androidx.compose.runtime.Stable

/**
 * Display strategy for a reader-owned screen.
 */
@Stable
sealed interface ReaderScreenDisplayStrategy {
    /**
     * Whether the screen sits on the surface background colour; every strategy defaults this to
     * true.
     */
    val isSurfaceBackground: Boolean

    /**
     * Presents the content inside a bottom sheet.
     *
     * @property heightFraction Fraction of the screen height for the sheet, or null.
     * @property showDragLine Shows the drag line of the sheet.
     * @property constrainWidthOnTablet Limits the width of the sheet on tablets.
     * @property constrainWidthInLandscape Limits the width of the sheet in landscape orientation.
     * @property forceFullscreenImmersiveMode Hides the system bars of the sheet's window while it shows.
     * @property skipPartiallyExpanded The sheet opens fully or stays hidden, never at half height.
     * @property isDismissable Swipe-down, scrim tap and back close the sheet; when false only the host hides it.
     */
    data class BottomSheet(
        val heightFraction: Float? = null,
        val showDragLine: Boolean = true,
        val constrainWidthOnTablet: Boolean = true,
        val constrainWidthInLandscape: Boolean = true,
        override val isSurfaceBackground: Boolean = true,
        val forceFullscreenImmersiveMode: Boolean = false,
        val skipPartiallyExpanded: Boolean = true,
        val isDismissable: Boolean = true,
    ) : ReaderScreenDisplayStrategy

    /**
     * Presents the content inside a custom dialog surface.
     *
     * @property widthFraction Fraction of the screen width passed to `fillMaxWidth(...)`.
     * @property heightFraction Fraction of the screen height passed to `fillMaxHeight(...)`.
     * @property dismissOnClickOutside A tap on the scrim outside the card closes it, as back does.
     */
    data class Dialog(
        val widthFraction: Float = 0.7f,
        val heightFraction: Float = 0.8f,
        override val isSurfaceBackground: Boolean = true,
        val dismissOnClickOutside: Boolean = true,
    ) : ReaderScreenDisplayStrategy

    /**
     * Presents the content with neither sheet nor dialog chrome, for screens that lay themselves
     * out.
     */
    data class General(
        override val isSurfaceBackground: Boolean = true,
    ) : ReaderScreenDisplayStrategy
}
