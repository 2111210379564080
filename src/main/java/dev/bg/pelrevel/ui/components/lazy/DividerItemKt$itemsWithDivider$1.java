package dev.bg.pelrevel.ui.components.lazy;

import kotlin.jvm.functions.Function1;

public final class DividerItemKt$itemsWithDivider$1 implements Function1 {
    public static final DividerItemKt$itemsWithDivider$1 INSTANCE = new DividerItemKt$itemsWithDivider$1();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object index) {
        ((Number) index).intValue();
        return null;
    }
}
