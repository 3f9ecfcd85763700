package ru.calvovel.android.push.domain

/** What happened to a push notification, as reported back to the server. */
enum class SendNotificationEventType {
    View,
    Click,
    LastClick,
    RepeatClick,
    MailSent,
    Delivery,
    PostMorte,
    PostMorteClick,
}
