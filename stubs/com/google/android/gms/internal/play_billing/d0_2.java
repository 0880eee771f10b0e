// Stand-in for Play Billing's shaded immutable list (not served): E(list) copies a list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

public class d0_2 extends AbstractList {
    public static final a0_2 E = new a0_2();

    private final Object[] items;

    d0_2(Object[] items) {
        this.items = items;
    }

    public static d0_2 E(Collection items) {
        return new d0_2(items.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
