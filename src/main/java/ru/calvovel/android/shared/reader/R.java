package ru.calvovel.android.shared.reader;

public final class R {
}
