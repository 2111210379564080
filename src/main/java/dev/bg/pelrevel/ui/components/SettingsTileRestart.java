/*
 * Stores the arguments of one composable call so the composer can run it again. invoke switches on
 * $r8$classId and calls either VideoKt.SettingsTile or LazyLayoutKt.LazyLayoutPinnableItem,
 * casting the stored values back to their types. The composer argument must be a GapComposer. The
 * second argument is unboxed, so a non-Integer throws. The flags passed on always come from the
 * stored fields, with bit 1 added through Updater.updateChangedFlags.
 */
package dev.bg.pelrevel.ui.components;

import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for two composables that reuse the same fields with different meanings. Each
 * constructor fixes classId, which decides how the fields are read.
 */
public final /* synthetic */ class SettingsTileRestart implements Function2 {
    /**
     * Each constructor fixes this value: 0 for the settings tile and 1 for the pinnable item.
     * invoke treats every value other than 0 as the pinnable item.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Function f$2;
    public final /* synthetic */ int f$4;

    /**
     * For classId 1, f$3 is the item index and f$4 holds the changed flags.
     */
    public /* synthetic */ SettingsTileRestart(Object key, int index, LazyLayoutPinnedItemList lazyLayoutPinnedItemList, ComposableLambdaImpl composableLambdaImpl, int changed) {
        this.$r8$classId = 1;
        this.f$0 = key;
        this.f$3 = index;
        this.f$1 = lazyLayoutPinnedItemList;
        this.f$2 = composableLambdaImpl;
        this.f$4 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        // Each field is read into a local before the switch, and each branch casts the shared
        // locals to the types its own constructor stored.
        Unit unit = Unit.INSTANCE;
        int lastInt = this.f$4;
        Function function = this.f$2;
        Object second = this.f$1;
        int firstInt = this.f$3;
        switch (this.$r8$classId) {
            case 0:
                GapComposer gapComposer = (GapComposer) composer;
                ((Integer) changedArg).intValue();
                // In this branch firstInt holds the changed flags and lastInt the defaults mask,
                // so the forced bit goes on firstInt. The branch below is the reverse.
                VideoKt.SettingsTile((String) this.f$0, (String) second, (Function0) function, gapComposer, Updater.updateChangedFlags(firstInt | 1), lastInt);
                return unit;
            default:
                GapComposer gapComposer2 = (GapComposer) composer;
                ((Integer) changedArg).intValue();
                // Here firstInt is the item index and is passed on unchanged, while lastInt
                // carries the changed flags, so lastInt gets the forced bit. For example, a stored
                // 4 reaches updateChangedFlags as 5.
                LazyLayoutKt.LazyLayoutPinnableItem(this.f$0, firstInt, (LazyLayoutPinnedItemList) second, (ComposableLambdaImpl) function, gapComposer2, Updater.updateChangedFlags(lastInt | 1));
                return unit;
        }
    }

    /**
     * For classId 0, f$3 is the changed flags and f$4 the defaults mask, the opposite of the other
     * constructor.
     */
    public /* synthetic */ SettingsTileRestart(String title, String subtitle, Function0 onClick, int changed, int defaults) {
        this.$r8$classId = 0;
        this.f$0 = title;
        this.f$1 = subtitle;
        this.f$2 = onClick;
        this.f$3 = changed;
        this.f$4 = defaults;
    }
}
