package ru.calvovel.android.purchases.pendingorders;

public final class R {
}
