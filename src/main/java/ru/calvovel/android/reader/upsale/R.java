package ru.calvovel.android.reader.upsale;

public final class R {
}
