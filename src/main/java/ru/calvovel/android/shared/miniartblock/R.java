package ru.calvovel.android.shared.miniartblock;

public final class R {
}
