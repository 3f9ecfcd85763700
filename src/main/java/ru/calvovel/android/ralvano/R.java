package ru.calvovel.android.ralvano;

public final class R {
}
