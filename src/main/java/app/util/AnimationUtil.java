package app.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * The app's view-animation helpers.
 */
public final class AnimationUtil
{
    /**
     * Moves the view by the given offsets over ms; it stays where the move ends.
     */
    public static void move(View view, int ms, float fromX, float toX, float fromY, float toY)
    {
        TranslateAnimation move = new TranslateAnimation(fromX, toX, fromY, toY);
        move.setDuration(ms);
        move.setFillAfter(true);
        view.startAnimation(move);
    }

    /**
     * Swings the view about its centre from fromDeg to toDeg over ms.
     */
    public static void swing(View view, float fromDeg, float toDeg, int ms)
    {
        view.startAnimation(rotation(fromDeg, toDeg, ms));
    }

    /**
     * Turns the view by degrees about its centre over ms.
     */
    public static void turn(View view, int ms, float degrees)
    {
        view.startAnimation(rotation(0f, degrees, ms));
    }

    /**
     * Pulses the view up to scale and back, times over, each pulse taking ms each way.
     */
    public static void pulse(View view, int times, int ms, float scale)
    {
        ScaleAnimation pulse = new ScaleAnimation(1f, scale, 1f, scale, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        pulse.setDuration(ms);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(times * 2 - 1);
        view.startAnimation(pulse);
    }

    /**
     * Ends the view's animation unless keep is set.
     */
    public static void endAnimation(View view, boolean keep)
    {
        if (!keep)
            view.clearAnimation();
    }

    private static RotateAnimation rotation(float fromDeg, float toDeg, int ms)
    {
        RotateAnimation turn = new RotateAnimation(fromDeg, toDeg, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        turn.setDuration(ms);
        turn.setFillAfter(true);
        return turn;
    }
}
