/*
 * Immutable event that pairs a play-or-pause flag with the video holder that raised it; both are
 * fixed at construction.
 */
package app.zalletix.model.event;

import app.zalletix.view.homepage.customadapter.adapter.viewholder.VideoViewHolder;

/** A video holder asks to play or pause. */
public class VideoPlayEvent {
    private final boolean play;
    private final VideoViewHolder videoViewHolder;

    public VideoPlayEvent(boolean play, VideoViewHolder videoViewHolder) {
        this.play = play;
        this.videoViewHolder = videoViewHolder;
    }

    /**
     * True asks to play; false asks to pause.
     */
    public boolean isPlay() {
        return play;
    }

    public VideoViewHolder getVideoViewHolder() {
        return videoViewHolder;
    }
}
