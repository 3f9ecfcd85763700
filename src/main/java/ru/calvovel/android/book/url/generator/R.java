package ru.calvovel.android.book.url.generator;

public final class R {
}
