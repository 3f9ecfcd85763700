package com.google.android.gms.time;

public final class R {
}
