/*
 * Bundles three stored objects behind three callback interfaces: a media event forwarder, a
 * text-track info factory and a link click listener. Each entry point casts the same three fields
 * to the types it needs, so an instance works only through the interface whose types it was built
 * with. No method changes the fields.
 */
package dev.bg.pelrevel.ui.components;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.RegularImmutableList;

import kotlin.jvm.functions.Function1;

/**
 * One object serves three unrelated interfaces. What f$0, f$1 and f$2 hold depends on which
 * interface a caller uses, and the casts throw ClassCastException if the captured types don't
 * match.
 */
public final /* synthetic */ class ParsedContentLinkListener implements Consumer, DefaultTrackSelector.TrackInfo.Factory, LinkInteractionListener {
    /**
     * Cast to an EventDispatcher by accept, to Parameters by create, and to the Function1 handler
     * by onClick.
     */
    public final /* synthetic */ Object f$0;
    /**
     * Cast to a MediaPeriodId by accept, and to a String by create and onClick.
     */
    public final /* synthetic */ Object f$1;
    /**
     * Cast to a MediaLoadData by accept, and to a String by create and onClick.
     */
    public final /* synthetic */ Object f$2;

    public /* synthetic */ ParsedContentLinkListener(Object first, Object second, Object third) {
        this.f$0 = first;
        this.f$1 = second;
        this.f$2 = third;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        // Forwards an upstream-discard event to the listener, using the dispatcher's window index.
        EventDispatcher eventDispatcher = (EventDispatcher) this.f$0;
        MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) this.f$1;
        MediaLoadData mediaLoadData = (MediaLoadData) this.f$2;
        ((MediaSourceEventListener) listener).onUpstreamDiscarded(eventDispatcher.windowIndex, mediaPeriodId, mediaLoadData);
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final RegularImmutableList create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.f$0;
        String firstValue = (String) this.f$1;
        String secondValue = (String) this.f$2;
        // Tracks are added in index order, so the list follows the group. For example, a group of
        // 3 yields infos for indexes 0, 1 and 2, each with its own formatSupport entry.
        ImmutableList.Builder builder = ImmutableList.builder();
        // Builds one TextTrackInfo per track. formatSupport needs at least trackGroup.length
        // entries, and an empty group returns an empty list.
        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
            // firstValue and secondValue keep the order in which they were passed to the
            // constructor.
            builder.add(new DefaultTrackSelector.TextTrackInfo(rendererIndex, trackGroup, trackIndex, parameters, formatSupport[trackIndex], firstValue, secondValue));
        }
        return builder.build();
    }

    /**
     * On click, the handler gets f$1 followed by f$2, so "a" and "b" give "ab". A null in either
     * string throws.
     */
    @Override // androidx.compose.ui.text.LinkInteractionListener
    public final void onClick(LinkAnnotation linkAnnotation) {
        ((Function1) this.f$0).invoke(((String) this.f$1).concat((String) this.f$2));
    }
}
