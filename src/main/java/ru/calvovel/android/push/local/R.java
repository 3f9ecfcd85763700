package ru.calvovel.android.push.local;

public final class R {
}
