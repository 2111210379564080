/*
 * Stores a text and an action so Compose can run one of four two-argument composables again with
 * them when its scope recomposes. The classId fixed at construction selects the target composable.
 * No mask from the caller reaches the call.
 */
package dev.bg.pelrevel.ui.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import dev.bg.pelrevel.ui.components.post.PostCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback shared by four composables, chosen by classId: 0 is RefreshPage, 1 is
 * RefreshButton, 2 is ShareSheet, and any other value is PostCardKt.UriDialog.
 */
public final /* synthetic */ class RefreshRestart implements Function2 {
    public final /* synthetic */ int $r8$classId;
    /**
     * Passed as the first argument to whichever composable classId selects.
     */
    public final /* synthetic */ String f$0;
    /**
     * Passed unchanged as the second argument to each target.
     */
    public final /* synthetic */ Function0 f$1;

    public /* synthetic */ RefreshRestart(String text, Function0 action, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = text;
        this.f$1 = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        // The flags here are fixed constants, not values captured from the caller. Branches 0 and
        // 1 pass 1, while branch 2 and the default branch pass 49.
        int flags = 49;
        Unit unit = Unit.INSTANCE;
        Function0 action = this.f$1;
        String text = this.f$0;
        // Any id above 2, and any negative id, falls to the default branch and opens UriDialog.
        switch (this.$r8$classId) {
            case 0:
                // Every branch casts its arguments first, so a composer of the wrong type or a
                // second argument that is not an Integer throws before the composable runs.
                GapComposer gapComposer = (GapComposer) composer;
                ((Integer) changedArg).intValue();
                VideoKt.RefreshPage(text, action, gapComposer, Updater.updateChangedFlags(1));
                return unit;
            case 1:
                GapComposer gapComposer2 = (GapComposer) composer;
                ((Integer) changedArg).intValue();
                VideoKt.RefreshButton(text, action, gapComposer2, Updater.updateChangedFlags(1));
                return unit;
            case 2:
                GapComposer gapComposer3 = (GapComposer) composer;
                ((Integer) changedArg).intValue();
                VideoKt.ShareSheet(text, action, gapComposer3, Updater.updateChangedFlags(flags));
                return unit;
            default:
                GapComposer gapComposer4 = (GapComposer) composer;
                ((Integer) changedArg).intValue();
                PostCardKt.UriDialog(text, action, gapComposer4, Updater.updateChangedFlags(flags));
                return unit;
        }
    }
}
