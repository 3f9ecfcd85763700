package ru.calvovel.android.audioserialupsell;

public final class R {
}
