/*
 * Abstract state base; both constructors end by passing zero to the parent, and the int argument
 * is ignored.
 */
package org.koin.generated.DefaultKy;

public abstract class BaseSidState extends SidBaseStateParent {
    public BaseSidState(int marker) {
        this();
    }

    public BaseSidState() {
        super(0);
    }
}
