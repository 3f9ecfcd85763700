package ru.calvovel.android.shared.upsell;

public final class R {
}
