package ru.calvovel.android.push.common

/**
 * The notifications that the app posts itself, each under its own [notificationId], so that one
 * kind replaces or cancels only its own notification. Server pushes also carry an [action], the
 * deeplink action (DeeplinkActionTypeDomain's value) that opening them performs.
 */
enum class NotificationType(val notificationId: Int, val action: String? = null) {
    RETURN_PUSH(2001),
    RETURN_PUSH_READ_FREE(2002),
    FOUR_BOOK_PUSH(2003),
    AUDIO_FRAGMENT_NOTIFICATION(2004),
    AUDIO_DOWNLOAD_SERVICE_FOREGROUND_NOTIFICATION_ID(2005),
    NOTIFICATION_PLAYER_WAIT_FOREGROUND(2006),
    NOTIFICATION_PLAYER_FAIL(2007),
    BOOK(2008, "b"),
    AUTHOR(2009, "a"),
    SEQUENCE(2010, "s"),
    COLLECTION(2011, "c"),
    LINK(2012, "ad");

    companion object {
        /** The server push type of [action], or null when no push has that action. */
        @JvmStatic
        fun fromAction(action: String?): NotificationType? =
            if (action == null) null else entries.firstOrNull { it.action == action }

        @JvmStatic
        fun idOf(type: NotificationType): Int = type.notificationId
    }
}
