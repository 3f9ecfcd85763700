package ru.calvovel.android.audioserial;

public final class R {
}
