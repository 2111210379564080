/*
 * Captures a player state, modifier, content lambda and changed flags so a composable call can be
 * run again later with only a composer. classId chooses the target: 1 calls VideoPlayerContent,
 * while 0 and every other value call VideoPlayerSurfaceInternal with the same arguments.
 */
package io.github.daldelin.composemediaplayer;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoPlayerSurface_androidKt$$ExternalSyntheticLambda1 implements Function2 {
    public final int classId;
    public final VideoPlayerState state;
    public final Modifier modifier;
    public final ComposableLambdaImpl content;
    public final int changed;

    public VideoPlayerSurface_androidKt$$ExternalSyntheticLambda1(VideoPlayerState videoPlayerState, Modifier modifier, ComposableLambdaImpl composableLambdaImpl, int i, int classId) {
        this.classId = classId;
        this.state = videoPlayerState;
        this.modifier = modifier;
        this.content = composableLambdaImpl;
        this.changed = i;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // The first argument must be a GapComposer or the cast throws ClassCastException.
        GapComposer composer = (GapComposer) p0;
        switch (this.classId) {
            case 0:
                // Bit 0 is forced on before the flags are updated, so a stored changed of 6 is
                // passed as 7 and a stored 7 stays 7.
                VideoPlayerError.VideoPlayerSurfaceInternal(this.state, this.modifier, this.content, composer, Updater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                VideoPlayerError.VideoPlayerContent(this.state, this.modifier, this.content, composer, Updater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                VideoPlayerError.VideoPlayerSurfaceInternal(this.state, this.modifier, this.content, composer, Updater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
