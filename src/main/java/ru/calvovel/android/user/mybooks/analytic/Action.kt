package ru.calvovel.android.user.mybooks.analytic

/** Where a deletion from My Books was asked for; [value] is the analytics "action" parameter. */
enum class Action(val value: String) {
    SELECT_MENU("select_menu"),
    CONFIRM_ALERT("confirm_alert")
}
