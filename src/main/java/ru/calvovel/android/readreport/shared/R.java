package ru.calvovel.android.readreport.shared;

public final class R {
}
