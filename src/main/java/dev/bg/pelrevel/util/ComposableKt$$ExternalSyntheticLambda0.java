/*
 * Wraps a single Function1 in a two-argument callable whose behaviour is picked by classId, so one
 * class serves three call sites. For classId 0 and any value other than 1, the first argument must
 * be a GapComposer and the function is handed to a composable helper; for classId 1 the function
 * simply receives the first argument and the second is ignored.
 */
package dev.bg.pelrevel.util;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import coil3.compose.AsyncImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

public final class ComposableKt$$ExternalSyntheticLambda0 implements Function2 {
    public final int classId;
    public final Function1 function;

    /**
     * The one-argument form always selects the forwarding branch, classId 1.
     */
    public ComposableKt$$ExternalSyntheticLambda0(Function1 function) {
        this.classId = 1;
        this.function = function;
    }

    public ComposableKt$$ExternalSyntheticLambda0(int unused, int classId, Function1 function) {
        this.classId = classId;
        this.function = function;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.classId) {
            case 0: {
                GapComposer composer = (GapComposer) object;
                MathKt.OnLayoutChange(this.function, composer, Updater.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 1:
                // Forwards the event to the wrapped callback
                this.function.invoke(object);
                return Unit.INSTANCE;
            default: {
                GapComposer composer = (GapComposer) object;
                AsyncImageKt.setSingletonImageLoaderFactory(this.function, composer, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
