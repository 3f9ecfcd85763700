package ru.calvovel.android.readreport;

public final class R {
}
