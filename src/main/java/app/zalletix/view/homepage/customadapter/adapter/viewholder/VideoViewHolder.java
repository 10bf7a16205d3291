package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * A video module's player; it plays muted until a volume key is pressed.
 */
public class VideoViewHolder {

    /** Takes the video view back when full screen ends. */
    public interface FullScreenCallback {
        void back2VideoView(PLVideoTextureView videoView);
    }

    private final PLVideoTextureView videoView;

    public VideoViewHolder(PLVideoTextureView videoView) {
        this.videoView = videoView;
        videoView.setVolume(0f, 0f);
    }

    public void startVideoPlay() {
        videoView.start();
    }

    public void pauseVideoPlay() {
        videoView.pause();
    }

    /** Turns the sound on. */
    public void changeVoice() {
        videoView.setVolume(1f, 1f);
    }
}
