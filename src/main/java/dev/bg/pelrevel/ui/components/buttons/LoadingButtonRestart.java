/*
 * Captures every argument of one BackButtonKt.LoadingButton call together with its changed flags,
 * and replays that call with whatever composer invoke receives. All values are final fields set
 * once, so a replay always uses the arguments from the composition that built this object.
 * Different arguments need a new instance.
 */
package dev.bg.pelrevel.ui.components.buttons;

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds every LoadingButton argument so the call can be repeated later with the same values.
 */
public final class LoadingButtonRestart implements Function2 {
    public final PaddingValues $contentPadding;
    public final MutableInteractionSourceImpl $interactionSource;
    public final Modifier $modifier;
    public final ButtonColors $colors;
    public final boolean $enabled;
    public final boolean $isLoading;
    /**
     * Only the changed flags are kept. The replayed call receives no separate defaults value.
     */
    public final int $$changed;
    public final Shape $shape;
    public final ButtonElevation $elevation;
    public final ComposableLambdaImpl $content;
    public final Function0 $onClick;

    /**
     * The constructor parameters come in the same order in which invoke passes them to
     * LoadingButton, with changed last.
     */
    public LoadingButtonRestart(Function0 onClick, boolean enabled, Modifier modifier, boolean isLoading, Shape shape, ButtonColors colors, ButtonElevation elevation, PaddingValues contentPadding, MutableInteractionSourceImpl interactionSource, ComposableLambdaImpl content, int changed) {
        this.$onClick = onClick;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$isLoading = isLoading;
        this.$shape = shape;
        this.$colors = colors;
        this.$elevation = elevation;
        this.$contentPadding = contentPadding;
        this.$interactionSource = interactionSource;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // A composer that is not a GapComposer throws ClassCastException. The second argument is
        // only null-checked through getClass, and its value is not used.
        GapComposer gapComposer = (GapComposer) composer;
        ((Integer) changed).getClass();
        // OR-ing 1 sets the low bit. For example, a stored 16 becomes 17, so the (flags & 17) !=
        // 16 check used here cannot allow a skip.
        BackButtonKt.LoadingButton(this.$onClick, this.$enabled, this.$modifier, this.$isLoading, this.$shape, this.$colors, this.$elevation, this.$contentPadding, this.$interactionSource, this.$content, gapComposer, Updater.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
