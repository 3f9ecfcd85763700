package ru.calvovel.android.managers;

public final class R {
}
