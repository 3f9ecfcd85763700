package ru.calvovel.android.shared.inappupdate;

public final class R {

}
