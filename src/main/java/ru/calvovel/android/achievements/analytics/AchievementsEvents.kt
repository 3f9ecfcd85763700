/*
 * Event name strings for achievements analytics: one banner click and three modal actions, namely
 * agree, disagree and close.
 */
package ru.calvovel.android.achievements.analytics

object AchievementsEvents {
    const val ACHIEVEMENTS_BANNER_CLICK = "achievements_banner_click"
    const val ACHIEVEMENTS_MODAL_AGREE = "achievements_modal_agree"
    const val ACHIEVEMENTS_MODAL_DISAGREE = "achievements_modal_disagree"
    const val ACHIEVEMENTS_MODAL_CLOSE = "achievements_modal_close"
}
