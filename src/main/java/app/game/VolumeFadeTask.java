/*
 * Fades a player out over ten runs posted 100 ms apart, then passes it to activity.stopSound.
 */
package app.game;

import android.media.MediaPlayer;
import android.os.Handler;

import net.androidgaming.millionaire2021.GameActivity;

public class VolumeFadeTask implements Runnable {
    public final GameActivity activity;
    public final MediaPlayer player;
    public final Handler handler;
    public int steps;
    public float volume;
    public MediaPlayer fadingPlayer;

    public VolumeFadeTask(GameActivity activity, MediaPlayer player, Handler handler)
    {
        this.activity = activity;
        this.player = player;
        this.handler = handler;
        steps = 10;
        fadingPlayer = player;
    }

    @Override
    public void run()
    {
        steps--;
        // Logarithmic curve: steps 9 gives 1, steps 5 gives 1 − log10 5 ≈ 0.30 and steps 0 gives
        // 0, so most of the drop comes late in the fade.
        volume = (float) (1 - Math.log(10 - steps) / Math.log(10));
        fadingPlayer.setVolume(volume, volume);
        if (steps > 0) {
            handler.postDelayed(this, 100);
        }
        else
            activity.stopSound(fadingPlayer);
    }
}
