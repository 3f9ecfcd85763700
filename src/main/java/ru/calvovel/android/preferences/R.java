package ru.calvovel.android.preferences;

public final class R {
}
