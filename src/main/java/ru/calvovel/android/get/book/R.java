package ru.calvovel.android.get.book;

public final class R {
}
