package ru.calvovel.android.support;

public final class R {
}
