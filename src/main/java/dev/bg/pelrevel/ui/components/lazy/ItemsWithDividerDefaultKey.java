/*
 * Key function held as one shared instance: it reads its argument as a Number, so a non-number
 * throws, and it always returns null.
 */
package dev.bg.pelrevel.ui.components.lazy;

import kotlin.jvm.functions.Function1;

public final class ItemsWithDividerDefaultKey implements Function1 {
    public static final ItemsWithDividerDefaultKey INSTANCE = new ItemsWithDividerDefaultKey();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object index) {
        ((Number) index).intValue();
        return null;
    }
}
