// Stand-in for the video player library's view (not served), written from its callers: plays nothing.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Keeps the play state and volume it was given. */
public class PLVideoTextureView extends FrameLayout {
    private boolean playing;
    private float volume = 1f;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setVolume(float left, float right) {
        volume = left;
    }

    public float getVolume() {
        return volume;
    }
}
