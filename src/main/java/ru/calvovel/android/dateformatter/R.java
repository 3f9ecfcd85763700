package ru.calvovel.android.dateformatter;

public final class R {
}
