/*
 * Wraps a LazyPagingItems in a no-argument callback that asks it to retry and returns Unit, so it
 * fits wherever a () -> Unit is expected.
 */
package dev.bg.pelrevel.ui.components.lazy;

import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Retry callback for paged items. Every $r8$classId calls retry() on the same LazyPagingItems.
 */
public final class PagerRetryAction implements Function0 {
    public final int $r8$classId;
    /**
     * The same list is retried on every call; the callback holds no other state.
     */
    public final LazyPagingItems $items;

    public PagerRetryAction(LazyPagingItems items, int classId) {
        this.$r8$classId = classId;
        this.$items = items;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches are identical, so the constructor's classId does not change behaviour.
        switch (this.$r8$classId) {
            case 0:
                this.$items.retry();
                return Unit.INSTANCE;
            default:
                this.$items.retry();
                return Unit.INSTANCE;
        }
    }
}
