package ru.calvovel.android.logger;

public final class R {
}
