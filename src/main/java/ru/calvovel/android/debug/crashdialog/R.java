package ru.calvovel.android.debug.crashdialog;

public final class R {
}
