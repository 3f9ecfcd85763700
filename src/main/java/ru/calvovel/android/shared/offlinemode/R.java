package ru.calvovel.android.shared.offlinemode;

public final class R {
}
