package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.ScrollScope

// Scroll block run by scrollToItem: snaps straight to the requested item index.
internal class ScrollToItemBlock(
    private val state: LazyListState,
    private val index: Int
) {
    /**
     * ScrollScope receiver means this only runs inside a scroll block.
     */
    suspend fun ScrollScope.invoke() {
        state.snapToItemIndexInternal(index)
    }
}
