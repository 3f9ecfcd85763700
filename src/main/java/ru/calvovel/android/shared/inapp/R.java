package ru.calvovel.android.shared.inapp;

public final class R {

}
