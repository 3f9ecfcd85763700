/*
 * Declares an enum with no constants, fields or methods.
 */
package ru.calvovel.android.network.catalit;

public enum Attrs {

;

    


}
