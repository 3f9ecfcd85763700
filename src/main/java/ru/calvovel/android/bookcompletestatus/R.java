package ru.calvovel.android.bookcompletestatus;

public final class R {
}
