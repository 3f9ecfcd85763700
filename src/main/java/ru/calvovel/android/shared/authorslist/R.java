package ru.calvovel.android.shared.authorslist;

public final class R {
}
