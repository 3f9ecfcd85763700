package ru.calvovel.android.requestdata;

public final class R {
}
