/*
 * Flashes the activity's blinkView by reposting itself on the handler: each shown phase lasts 50
 * ms, each hidden gap 300 ms, and it stops, hidden, once the flash count reaches repeatCount.
 */
package app.game;

import android.os.Handler;
import android.view.View;

import net.androidgaming.millionaire2021.MainActivity;

public class BlinkRunnable implements Runnable {
    public final MainActivity activity;
    public final Handler handler;
    public final int repeatCount;
    public boolean visible;
    public int blinkCount;

    public BlinkRunnable(MainActivity activity, Handler handler, int repeatCount) {
        this.activity = activity;
        this.handler = handler;
        this.repeatCount = repeatCount;
        this.blinkCount = 0;
        visible = true;
    }

    @Override
    public void run() {
        if (visible){
            visible = false;
            blinkCount ++;
            activity.blinkView.setVisibility(View.VISIBLE);
            handler.postDelayed(this, 50);
        }
        else {
            visible = true;
            activity.blinkView.setVisibility(View.INVISIBLE);
            // With repeatCount 3 the view flashes three times; with 0 or less it still flashes
            // once, because blinkCount is already 1 when this check first runs.
            if(blinkCount < repeatCount) {
                handler.postDelayed(this, 300);
            }
        }
    }
}
