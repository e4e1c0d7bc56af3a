/*
 * Shows a typed message on layout for a set time. The first run types text, makes the layout
 * visible, pulses it and reposts itself after delay ms; the next run hides the layout.
 */
package app.game;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import app.util.AnimationUtil;
import net.androidgaming.millionaire2021.Typewriter;
import net.androidgaming.millionaire2021.WinnerActivity;

public class TypewriterRunnable implements Runnable {
    public final Typewriter typewriter;
    public final String text;
    public final Handler handler;
    public final RelativeLayout layout;
    public final int delay;
    public boolean pending;

    public TypewriterRunnable(WinnerActivity activity, Typewriter typewriter, String text, RelativeLayout layout, Handler handler, int delay) {
        this.typewriter = typewriter;
        this.text = text;
        this.layout = layout;
        this.handler = handler;
        this.delay = delay;
        pending = true;
    }

    @Override
    public void run() {
        // pending is never set back to true, so every run after the first only hides the layout.
        if (pending){
            pending = false;
            typewriter.setCharacterDelay(18);
            typewriter.animateText(text);
            layout.setVisibility(View.VISIBLE);
            AnimationUtil.pulse(layout, 4, 150, 1.05f);
            handler.postDelayed(this, delay);
        }
        else {
            layout.setVisibility(View.INVISIBLE);
        }
    }
}
