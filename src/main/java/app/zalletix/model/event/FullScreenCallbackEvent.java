package app.zalletix.model.event;

import app.zalletix.view.homepage.customadapter.adapter.viewholder.VideoViewHolder;

/** Sets (or, with null, clears) where a full-screen video view goes back to. */
public class FullScreenCallbackEvent {
    private final VideoViewHolder.FullScreenCallback fullScreenCallback;

    public FullScreenCallbackEvent(VideoViewHolder.FullScreenCallback fullScreenCallback) {
        this.fullScreenCallback = fullScreenCallback;
    }

    public VideoViewHolder.FullScreenCallback getFullScreenCallback() {
        return fullScreenCallback;
    }
}
