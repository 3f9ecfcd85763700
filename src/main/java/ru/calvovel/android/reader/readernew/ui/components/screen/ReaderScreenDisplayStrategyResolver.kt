package ru.calvovel.android.reader.readernew.ui.components.screen

/**
 * Chooses [ReaderScreenDisplayStrategy] depending on whether the device is a tablet.
 *
 *  @param isTablet Whether the current device is a tablet.
 */
fun interface ReaderScreenDisplayStrategyResolver {

    /**
     * Must return a strategy for both values of the flag; the shared resolvers below ignore it
     * except for the tablet split.
     */
    fun resolve(isTablet: Boolean): ReaderScreenDisplayStrategy

    companion object {
        val alwaysBottomSheet: ReaderScreenDisplayStrategyResolver =
            ReaderScreenDisplayStrategyResolver { ReaderScreenDisplayStrategy.BottomSheet() }

        val alwaysDialog = ReaderScreenDisplayStrategyResolver { ReaderScreenDisplayStrategy.Dialog() }
        /**
         * Tablets get a 0.7 by 0.8 dialog, phones a sheet with default settings.
         */
        val bottomSheetOnPhoneDialogOnTablet = ReaderScreenDisplayStrategyResolver { isTablet ->
            if (isTablet) {
                ReaderScreenDisplayStrategy.Dialog()
            } else {
                ReaderScreenDisplayStrategy.BottomSheet()
            }
        }
        val alwaysGeneral = ReaderScreenDisplayStrategyResolver { ReaderScreenDisplayStrategy.General() }
    }
}
