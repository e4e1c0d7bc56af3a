/*
 * Swings four views back and forth and, in fast mode, also flashes a fifth. A run is posted every
 * 250 ms. With activity.fastShake each run swings over 250 ms; otherwise only every fourth run
 * swings, over 1000 ms, so each swing lasts until the next. phase alternates direction, with A and
 * C always moving opposite to B and D.
 */
package app.game;

import android.os.Handler;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import net.androidgaming.millionaire2021.GameActivity;

import app.util.AnimationUtil;

public class ShakeAnimator implements Runnable {
    public final GameActivity activity;
    public final ImageView shakeViewA;
    public final ImageView shakeViewB;
    public final ImageView shakeViewC;
    public final ImageView shakeViewD;
    public final ImageView flashView;
    public boolean phase;
    public int shakeDuration;
    public final Handler handler;

    public ShakeAnimator(GameActivity activity, ImageView viewA, ImageView viewB, ImageView viewC, ImageView viewD, ImageView flashView, Handler handler)
    {
        this.activity = activity;
        shakeViewA = viewA;
        shakeViewB = viewB;
        shakeViewC = viewC;
        shakeViewD = viewD;
        this.flashView = flashView;
        this.handler = handler;
        phase = true;
    }

    @Override
    public void run()
    {
        activity.shakeTicks++;
        shakeDuration = activity.fastShake ? 250 : 1000;
        // Slow example: shakeTicks goes 1, 2, 3 with no swing, then 4 swings and resets to 0. Fast
        // mode resets it every run, so after a switch to slow the first swing comes four runs
        // later.
        if (activity.fastShake || (!activity.fastShake && activity.shakeTicks == 4))
        {
            activity.shakeTicks = 0;
            if (phase)
            {
                AnimationUtil.swing(shakeViewA, -20f, 20f, shakeDuration);
                AnimationUtil.swing(shakeViewB, 20f, -20f, shakeDuration);
                AnimationUtil.swing(shakeViewC, -20f, 20f, shakeDuration);
                AnimationUtil.swing(shakeViewD, 20f, -20f, shakeDuration);
                phase = false;
            }
            else
            {
                // This happens only on every second swing, so the 250 ms fade in plus the 250 ms
                // fade out span exactly two 250 ms swings.
                if (activity.fastShake)
                {
                    // Fade the flash view in and out again
                    AnimationSet flashSet = new AnimationSet(false);
                    AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
                    fadeIn.setInterpolator(new DecelerateInterpolator());
                    fadeIn.setDuration(250);
                    flashSet.addAnimation(fadeIn);
                    AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
                    fadeOut.setInterpolator(new AccelerateInterpolator());
                    fadeOut.setDuration(250);
                    fadeOut.setStartOffset(250);
                    flashSet.addAnimation(fadeOut);
                    flashView.startAnimation(flashSet);
                }
                AnimationUtil.swing(shakeViewA, 20f, -20f, shakeDuration);
                AnimationUtil.swing(shakeViewB, -20f, 20f, shakeDuration);
                AnimationUtil.swing(shakeViewC, 20f, -20f, shakeDuration);
                AnimationUtil.swing(shakeViewD, -20f, 20f, shakeDuration);
                phase = true;
            }
        }
        // Reposts unconditionally, so it runs until its callbacks are removed from handler.
        handler.postDelayed(this, 250);
    }
}
