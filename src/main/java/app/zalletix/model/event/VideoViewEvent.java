/*
 * Immutable event carrying a single PLVideoTextureView, set once in the constructor and read back
 * through its getter.
 */
package app.zalletix.model.event;

import com.pili.pldroid.player.widget.PLVideoTextureView;

/** A full-screen video view is handed back. */
public class VideoViewEvent {
    private final PLVideoTextureView videoView;

    public VideoViewEvent(PLVideoTextureView videoView) {
        this.videoView = videoView;
    }

    public PLVideoTextureView getVideoView() {
        return videoView;
    }
}
