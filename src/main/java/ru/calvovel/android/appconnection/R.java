package ru.calvovel.android.appconnection;

public final class R {
}
