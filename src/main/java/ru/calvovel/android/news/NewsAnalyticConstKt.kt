/*
 * Analytics event and parameter names for the notifications list and notification clicks.
 */
package ru.calvovel.android.news

const val PROFILE_NOTIFICATION_LIST_OPENED = "notifications_list_view"
const val NOTIFICATION_ITEM_OPENED = "notification_click"
const val PARAM_NOTIFICATION_TEXT = "notification_text"
const val PARAM_NOTIFICATION_ID = "notification_id"
