/*
 * Keeps a post and a changed mask so Compose can call VideoKt.ExternalEmbed again for the same
 * post when that scope is invalidated. The mask is fixed when the object is built. invoke supplies
 * only the composer and leaves the stored post and mask as they are.
 */
package dev.bg.pelrevel.ui.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import dev.bg.pelrevel.data.model.response.Post;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that re-runs VideoKt.ExternalEmbed with the captured post when Compose
 * recomposes that scope. Every classId branch makes the same call.
 */
public final /* synthetic */ class ExternalEmbedRestart implements Function2 {
    /**
     * Chooses the switch branch. Values other than 0 and 1 go to the default branch, which makes
     * the same call.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Post f$0;
    /**
     * The changed mask given at construction. invoke ORs 1 into it before calling
     * updateChangedFlags, so a stored 0 becomes 1 and a stored 6 becomes 7.
     */
    public final /* synthetic */ int f$1;

    public /* synthetic */ ExternalEmbedRestart(Post post, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = post;
        this.f$1 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int changed = this.f$1;
        switch (this.$r8$classId) {
            case 0:
                // The incoming int is unboxed but not used, because the captured flags are used
                // instead. changedArg must still be an Integer or the cast throws.
                GapComposer gapComposer = (GapComposer) composer;
                ((Integer) changedArg).intValue();
                // OR-ing 1 sets the lowest changed bit, which Compose treats as a forced
                // recomposition.
                VideoKt.ExternalEmbed(this.f$0, gapComposer, Updater.updateChangedFlags(changed | 1));
                return unit;
            case 1:
                GapComposer gapComposer2 = (GapComposer) composer;
                ((Integer) changedArg).intValue();
                // As in case 0, a second argument that is not an Integer throws before
                // ExternalEmbed runs.
                VideoKt.ExternalEmbed(this.f$0, gapComposer2, Updater.updateChangedFlags(changed | 1));
                return unit;
            default:
                GapComposer gapComposer3 = (GapComposer) composer;
                ((Integer) changedArg).intValue();
                VideoKt.ExternalEmbed(this.f$0, gapComposer3, Updater.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
