/*
 * Holds one ParsedContent call, with its text, three handlers, modifier, changed mask and defaults
 * mask, so Compose can run it again with a new composer when that scope is invalidated. The fields
 * are final, so every rerun uses exactly the arguments of the call that created this object.
 */
package dev.bg.pelrevel.ui.components;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for VideoKt.ParsedContent. Both classId branches make the same call with the
 * captured text, the three handlers in their original order, and the modifier.
 */
public final /* synthetic */ class ParsedContentRestart implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String f$0;
    public final /* synthetic */ Function1 f$1;
    public final /* synthetic */ Function1 f$2;
    public final /* synthetic */ Function1 f$3;
    public final /* synthetic */ Modifier f$4;
    /**
     * The changed mask. invoke always sets its low bit before updateChangedFlags, so a stored 0
     * becomes 1 and a stored 4 becomes 5.
     */
    public final /* synthetic */ int f$5;
    /**
     * The defaults mask, which is passed through as stored.
     */
    public final /* synthetic */ int f$6;

    public /* synthetic */ ParsedContentRestart(String text, Function1 onMention, Function1 onHashtag, Function1 onLink, Modifier modifier, int changed, int defaults, int classId) {
        this.$r8$classId = classId;
        this.f$0 = text;
        this.f$1 = onMention;
        this.f$2 = onHashtag;
        this.f$3 = onLink;
        this.f$4 = modifier;
        this.f$5 = changed;
        this.f$6 = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        // Read once before the switch, so both branches use the same mask.
        int changed = this.f$5;
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                GapComposer gapComposer = (GapComposer) composer;
                ((Integer) changedArg).intValue();
                // Only the changed flags get the forced bit. The defaults mask in f$6 is passed
                // through untouched, so parameters that were defaulted stay defaulted on
                // recomposition.
                VideoKt.ParsedContent(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, gapComposer, Updater.updateChangedFlags(changed | 1), this.f$6);
                return unit;
            default:
                GapComposer gapComposer2 = (GapComposer) composer;
                ((Integer) changedArg).intValue();
                // The default branch makes the call of case 0, so any classId other than 0 behaves
                // the same way.
                VideoKt.ParsedContent(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, gapComposer2, Updater.updateChangedFlags(changed | 1), this.f$6);
                return unit;
        }
    }
}
