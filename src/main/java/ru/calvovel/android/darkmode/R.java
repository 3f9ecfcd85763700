package ru.calvovel.android.darkmode;

public final class R {
}
