/*
 * Supplies Compose content lambdas in two modes picked by $r8$classId. Mode 0 is an
 * animated-content body that reads its target state as a loading flag and draws either a
 * fixed-size spinner or the wrapped $content. Any other mode is a lazy-list item body that works
 * out its changed flags, then either runs $content with the item scope or skips the group. Both
 * modes return Unit whatever they draw.
 */
package dev.bg.pelrevel.ui.components.buttons;

import androidx.compose.animation.AnimatedContentScopeImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier$Companion;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * $r8$classId 0 switches between spinner and content on a boolean. Any other value renders a
 * lazy-list item.
 */
public final class LoadingButtonStateContent implements Function4 {
    /**
     * Set once in the constructor and read on every invoke to pick the branch.
     */
    public final int $r8$classId;
    /**
     * The wrapped composable; mode 0 calls it with the composer only, other modes pass the item
     * scope first.
     */
    public final ComposableLambdaImpl $content;

    public LoadingButtonStateContent(ComposableLambdaImpl content, int classId) {
        this.$r8$classId = classId;
        this.$content = content;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object receiver, Object value, Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        ComposableLambdaImpl composableLambdaImpl = this.$content;
        switch (this.$r8$classId) {
            case 0:
                AnimatedContentScopeImpl animatedContentScopeImpl = (AnimatedContentScopeImpl) receiver;
                // The second argument is the animated target state; a non-Boolean value throws
                // ClassCastException here.
                boolean isLoading = ((Boolean) value).booleanValue();
                GapComposer gapComposer = (GapComposer) composer;
                ((Integer) changed).intValue();
                // Throws NullPointerException on a null scope before anything is drawn.
                animatedContentScopeImpl.getClass();
                if (isLoading) {
                    // Each branch opens its own replace group key, so switching from spinner to
                    // content replaces the subtree rather than reusing slots.
                    gapComposer.startReplaceGroup(1428534257);
                    // Spinner sized 24 with stroke width 3; the button content is not drawn while
                    // loading.
                    ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(Modifier$Companion.$$INSTANCE, 24.0f), 0L, 3.0f, 0L, 0, 0.0f, gapComposer, 6, 58);
                    gapComposer.end(false);
                } else {
                    gapComposer.startReplaceGroup(-1200836083);
                    // Passes 0 as the changed flags, so no parameter state is handed down to the
                    // content.
                    composableLambdaImpl.invoke(gapComposer, Integer.valueOf(0));
                    gapComposer.end(false);
                }
                return unit;
            default:
                LazyItemScopeImpl lazyItemScopeImpl = (LazyItemScopeImpl) receiver;
                ((Integer) value).intValue();
                GapComposer itemComposer = (GapComposer) composer;
                // The incoming flags are copied into a local so the bits added below stay within
                // this call.
                int flags = ((Integer) changed).intValue();
                // If bits 1–2 carry no state yet, mark the scope as changed (4) or unchanged (2).
                if ((flags & 6) == 0) {
                    flags |= itemComposer.changed(lazyItemScopeImpl) ? 4 : 2;
                }
                // Skipping is possible only when the flags mask to 130. For example, 130 or 134
                // may skip, while 2 or 131 run.
                if (itemComposer.shouldExecute(flags & 1, (flags & 131) != 130)) {
                    // Only bits 1–3 (mask 14) are passed on to the item content.
                    composableLambdaImpl.invoke(lazyItemScopeImpl, itemComposer, Integer.valueOf(flags & 14));
                } else {
                    // Skipping leaves the item's previously emitted content in place.
                    itemComposer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
