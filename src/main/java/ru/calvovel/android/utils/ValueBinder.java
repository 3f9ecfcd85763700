/*
 * Binder that only carries an object, which callers read back with an unchecked cast to the type
 * they expect.
 */
package ru.calvovel.android.utils;

import android.os.Binder;

public class ValueBinder extends Binder {

    public Object value;

    public ValueBinder() {

    }

    public ValueBinder(Object value) {
        this.value = value;
    }

    public <V> V value() {
        return (V) value;
    }
}
