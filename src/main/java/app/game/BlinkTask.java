/*
 * Flashes the host's blink overlay a set number of times: each blink shows it for 50 ms and hides
 * it, then waits 300 ms before the next while count is below repeats.
 */
package app.game;

import android.os.Handler;
import android.view.View;

public class BlinkTask implements Runnable {
    public final AvatarAnimator views;
    public final Handler handler;
    /**
     * True means the next run shows the overlay, not that it is showing now.
     */
    public boolean visible;
    public final int repeats;
    public int count;

    public BlinkTask(AvatarAnimator views, Handler handler, int repeats)
    {
        this.views = views;
        this.handler = handler;
        this.repeats = repeats;
        visible = true;
        count = 0;
    }

    @Override
    public void run()
    {
        if (visible) {
            visible = false;
            count++;
            views.blinkView.setVisibility(View.VISIBLE);
            handler.postDelayed(this, 50);
        }
        else {
            visible = true;
            views.blinkView.setVisibility(View.INVISIBLE);
            if (count < repeats)
                handler.postDelayed(this, 300);
        }
    }
}
