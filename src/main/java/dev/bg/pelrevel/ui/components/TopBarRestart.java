/*
 * Replays a VideoKt.TopBar call with the content lambda, changed flags and defaults mask captured
 * when the call was first made. The composer passed to invoke must be a GapComposer.
 */
package dev.bg.pelrevel.ui.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class TopBarRestart implements Function2 {
    public final /* synthetic */ Function2 f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;

    /**
     * The content lambda is the last argument but is stored in f$0.
     */
    public /* synthetic */ TopBarRestart(int changed, int defaults, Function2 content) {
        this.f$0 = content;
        this.f$1 = changed;
        this.f$2 = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        // The second argument is only unboxed, so a non-Integer throws. Its value is not passed
        // on, and the stored changed flags are used instead.
        GapComposer gapComposer = (GapComposer) composer;
        ((Integer) changedArg).intValue();
        // Only the changed flags get the forced bit; the defaults mask is passed unchanged.
        VideoKt.TopBar(this.f$0, gapComposer, Updater.updateChangedFlags(this.f$1 | 1), this.f$2);
        return Unit.INSTANCE;
    }
}
