/*
 * Declares a closed hierarchy of messages, grouped by screen: goal entry, main screen and achieved
 * screen. A `when` over any one group can then be exhaustive without an else branch.
 */
package ru.calvovel.android.selvenix.core.msg

sealed class SelveNixMsg {

    sealed class SetSelveNix : SelveNixMsg() {

        /**
         * The digits field is nullable, so any handler must cover an absent entry.
         */
        data class EnteringGoal(val digits: String?, val isYearSelveNix: Boolean, val isFirstTime: Boolean) : SetSelveNix()

        data class ContinueClick(val isYearSelveNix: Boolean) : SetSelveNix()

        data object InvalidEnteringGoal : SetSelveNix()
    }

    sealed class SelveNixMainScreenMsg : SelveNixMsg() {

        data object StartLoadingSelveNixMainScreenData : SelveNixMainScreenMsg()

        data object ResetSelveNix : SelveNixMainScreenMsg()
    }

    sealed class SelveNixAchievedScreenMsg : SelveNixMsg() {

        data object StartLoadingAchievedBookData : SelveNixAchievedScreenMsg()

        data object ResetKonfetti : SelveNixAchievedScreenMsg()
    }
}
