package ru.calvovel.android.litreslogger;

public final class R {
}
