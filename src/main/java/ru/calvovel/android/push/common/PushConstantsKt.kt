/*
 * Shared push event names, a worker tag and in-app notification keys; JvmName makes Java see them
 * as static fields of PushConstantsKt.
 */
@file:JvmName("PushConstantsKt")

package ru.calvovel.android.push.common

public const val RETURN_FROM_READ_FREE_NOTIFICATION_CLICKED: String = "push_success_click"
public const val PUSH_SUCCESS_DELIVERED_EVENT_NAME: String = "push_success_delivered"
public const val PUSH_WORKER_RETURN_TAG: String = "PushConstants.ReturnWorkerTag"
public const val IN_APP_NOTIFICATION: String = "inAppNotification"
public const val IN_APP_NOTIFICATION_TYPE: String = "inAppNotificationType"
