package ru.calvovel.android.shared.notificationsubscription;

public final class R {
}
