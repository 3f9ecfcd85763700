package ru.calvovel.android.push;

public final class R {
}
