/*
 * Supplies the cleanup run when a disposable effect leaves composition, releasing either the whole
 * player or just its attached view depending on classId.
 */
package io.github.daldelin.composemediaplayer;

import androidx.compose.runtime.DisposableEffectResult;

public final class VideoPlayerStateKt$rememberVideoPlayerState$lambda$1$0$$inlined$onDispose$1 implements DisposableEffectResult {
    public final int classId;
    public final VideoPlayerState playerState;

    public VideoPlayerStateKt$rememberVideoPlayerState$lambda$1$0$$inlined$onDispose$1(VideoPlayerState videoPlayerState, int classId) {
        this.classId = classId;
        this.playerState = videoPlayerState;
    }

    @Override
    public final void dispose() {
        // For example, classId 0 calls dispose on the state, while classId 1 only passes null to
        // the view attachment, so the player itself is not disposed here.
        switch (this.classId) {
            case 0:
                this.playerState.dispose();
                return;
            default:
                try {
                    // For states that are not DefaultVideoPlayerState this branch does nothing.
                    if (this.playerState instanceof DefaultVideoPlayerState) {
                        ((DefaultVideoPlayerState) this.playerState).attachPlayerView$mediaplayer_release(null);
                    }
                } catch (Exception unused) {
                    // Failures while detaching the player view are ignored
                }
                return;
        }
    }
}
