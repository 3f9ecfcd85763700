package ru.calvovel.android.shared.lastopenedbook;

public final class R {

}
