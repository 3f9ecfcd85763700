package ru.calvovel.android.reader;

public final class R {
}
