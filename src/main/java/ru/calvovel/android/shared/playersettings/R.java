package ru.calvovel.android.shared.playersettings;

public final class R {
}
