package ru.calvovel.android.bookbutton;

public final class R {
}
