package ru.calvovel.android.reader;

@SuppressWarnings("all")
public final class R {

}
