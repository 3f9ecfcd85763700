package ru.calvovel.android.shared.reader.consumption;

public final class R {
}
