/*
 * Defines the operations a video player exposes to its UI: loading a URI, playback control,
 * seeking through a slider position, formatted time texts, fullscreen, picture-in-picture and
 * subtitle status, plus a dispose call for release.
 */
package io.github.daldelin.composemediaplayer;

import io.github.daldelin.composemediaplayer.util.PipResult$NotSupported;
import io.ktor.client.engine.okhttp.OkHttpEngine$1;

import kotlin.jvm.functions.Function0;

public interface VideoPlayerState {
    float getAspectRatio();

    void getCurrentSubtitleTrack();

    String getDurationText();

    boolean getHasMedia();

    VideoMetadata getMetadata();

    String getPositionText();

    float getSliderPos();

    boolean getSubtitlesEnabled();

    boolean isFullscreen();

    boolean isLoading();

    boolean isPipActive();

    boolean isPipEnabled();

    boolean isPlaying();

    void openUri(String uri);

    void pause();

    void play();

    void seekTo(float pos);

    void setLoop();

    void setOnPlaybackEnded(Function0 callback);

    void setSliderPos(float pos);

    void setUserDragging(boolean dragging);

    void dispose();

    /**
     * Without an override, entering picture-in-picture immediately returns NotSupported.
     */
    default Object enterPip(OkHttpEngine$1 continuation) {
        return PipResult$NotSupported.INSTANCE;
    }

    /**
     * Implementations without a cache may leave this as a no-op.
     */
    default void clearCache() {
    }

    void toggleFullscreen();
}
