/*
 * Drives a host character built from a fixed view tree: a frame-by-frame image on top, plus a side
 * layout holding mouth, hint, blink and two badge overlays. The frame methods build lists of
 * drawable and duration pairs and pass them to playFrames, which steps through them on a Handler.
 * The medium and fast variants also start playNudge with the same hold time, so the body moves
 * while the held frame shows. Each Handler here is created on the calling thread, so calls need a
 * thread with a Looper, normally the UI thread.
 */
package app.game;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import net.androidgaming.millionaire2021.R;

public class AvatarAnimator {
    public RelativeLayout rootLayout;
    public RelativeLayout sideLayout;
    public ImageView topImage;
    public ImageView sideImage;
    public ImageView blinkView;
    public ImageView mouthView;
    public ImageView hintView;
    public ImageView leftBadge;
    public ImageView rightBadge;

    /**
     * Child positions are fixed. Root child 0 must be an ImageView and child 1 a RelativeLayout
     * with six ImageView children in the order read below; another layout gives a
     * ClassCastException or null views.
     */
    public AvatarAnimator(RelativeLayout rootLayout)
    {
        this.rootLayout = rootLayout;
        topImage = (ImageView) rootLayout.getChildAt(0);
        sideLayout = (RelativeLayout) rootLayout.getChildAt(1);
        sideImage = (ImageView) sideLayout.getChildAt(0);
        mouthView = (ImageView) sideLayout.getChildAt(1);
        hintView = (ImageView) sideLayout.getChildAt(2);
        blinkView = (ImageView) sideLayout.getChildAt(3);
        leftBadge = (ImageView) sideLayout.getChildAt(4);
        rightBadge = (ImageView) sideLayout.getChildAt(5);
    }

    /**
     * Each entry is {drawable id, milliseconds to show it}; the sequence opens and closes on
     * person_02 and holds person_10 for repeatDuration, taking 160 + repeatDuration ms, e.g. 1160
     * ms for 1000.
     */
    public void playSlowFrames(int repeatDuration)
    {
        final ArrayList<Integer[]> framesList = new ArrayList<>();
        framesList.add(new Integer[]{R.drawable.person_02, 40});
        framesList.add(new Integer[]{R.drawable.person_03, 40});
        framesList.add(new Integer[]{R.drawable.person_10, repeatDuration});
        framesList.add(new Integer[]{R.drawable.person_03, 40});
        framesList.add(new Integer[]{R.drawable.person_02, 40});
        playFrames(framesList);
    }

    /**
     * Steps at 20 ms per frame up to person_06, holds it for lastDuration, then steps back; 160 +
     * lastDuration ms in all, with the hold starting at 80 ms.
     */
    public void playMediumFrames(int lastDuration)
    {
        final ArrayList<Integer[]> framesList = new ArrayList<>();
        framesList.add(new Integer[]{R.drawable.person_02, 20});
        framesList.add(new Integer[]{R.drawable.person_03, 20});
        framesList.add(new Integer[]{R.drawable.person_04, 20});
        framesList.add(new Integer[]{R.drawable.person_05, 20});
        framesList.add(new Integer[]{R.drawable.person_06, lastDuration});
        framesList.add(new Integer[]{R.drawable.person_05, 20});
        framesList.add(new Integer[]{R.drawable.person_04, 20});
        framesList.add(new Integer[]{R.drawable.person_03, 20});
        framesList.add(new Integer[]{R.drawable.person_02, 20});
        playFrames(framesList);
        playNudge(lastDuration);
    }

    /**
     * Like playMediumFrames but at 10 ms per frame and holding person_08, taking 100 +
     * lastDuration ms.
     */
    public void playFastFrames(int lastDuration)
    {
        final ArrayList<Integer[]> framesList = new ArrayList<>();
        framesList.add(new Integer[]{R.drawable.person_02, 10});
        framesList.add(new Integer[]{R.drawable.person_03, 10});
        framesList.add(new Integer[]{R.drawable.person_04, 10});
        framesList.add(new Integer[]{R.drawable.person_05, 10});
        framesList.add(new Integer[]{R.drawable.person_06, 10});
        framesList.add(new Integer[]{R.drawable.person_08, lastDuration});
        framesList.add(new Integer[]{R.drawable.person_06, 10});
        framesList.add(new Integer[]{R.drawable.person_05, 10});
        framesList.add(new Integer[]{R.drawable.person_04, 10});
        framesList.add(new Integer[]{R.drawable.person_03, 10});
        framesList.add(new Integer[]{R.drawable.person_02, 10});
        playFrames(framesList);
        playNudge(lastDuration);
    }

    /**
     * Shows hintView at once and hides it after visibleDuration ms; overlapping calls each post
     * their own hide, so the earliest one to expire hides the view.
     */
    public void flashHint(int visibleDuration) {
        final Handler hintHandler = new Handler();
        final Runnable hintRunnable = new Runnable() {
            @Override
            public void run()
            {
                hintView.setVisibility(View.INVISIBLE);
            }
        };
        hintView.setVisibility(View.VISIBLE);
        hintHandler.postDelayed(hintRunnable, visibleDuration);
    }

    /**
     * Only badges whose flag is true are shown and later hidden; a badge with a false flag keeps
     * whatever visibility it had.
     */
    public void flashBadges(int visibleDuration, boolean leftVisible, boolean rightVisible)
    {
        final Handler hintHandler = new Handler();
        final Runnable hintRunnable = new Runnable() {
            @Override
            public void run()
            {
                if (leftVisible)
                    leftBadge.setVisibility(View.INVISIBLE);
                if (rightVisible)
                    rightBadge.setVisibility(View.INVISIBLE);
            }
        };
        if (leftVisible)
            leftBadge.setVisibility(View.VISIBLE);
        if (rightVisible)
            rightBadge.setVisibility(View.VISIBLE);
        hintHandler.postDelayed(hintRunnable, visibleDuration);
    }

    public void playSideTilt(int duration)
    {
        AnimationSet animationSet = new AnimationSet(false);
        // Pivot is at 80% of the view's width and at its bottom edge, so the layout leans 2
        // degrees counterclockwise around a point near its lower right.
        RotateAnimation tiltAnimation = new RotateAnimation(0f, -2f, Animation.RELATIVE_TO_SELF, .8f, Animation.RELATIVE_TO_SELF, 1f);
        tiltAnimation.setDuration(100);
        tiltAnimation.setFillAfter(true);
        animationSet.addAnimation(tiltAnimation);
        RotateAnimation tiltBackAnimation = new RotateAnimation(-2f, 0f, Animation.RELATIVE_TO_SELF, .8f, Animation.RELATIVE_TO_SELF, 1f);
        tiltBackAnimation.setDuration(100);
        tiltBackAnimation.setFillAfter(true);
        // Starts after the 100 ms tilt plus duration ms of hold; e.g. duration 500 returns upright
        // between 600 and 700 ms.
        tiltBackAnimation.setStartOffset(duration + 100);
        animationSet.addAnimation(tiltBackAnimation);
        sideLayout.startAnimation(animationSet);
    }

    /**
     * Lifts rootLayout 10 px, tilts it 3 degrees, then tilts it back and lowers it. For duration
     * 2000 the lift runs from 0 to 100 ms, the tilt from 580 to 680 ms and both returns from 2080
     * to 2180 ms. That matches playMediumFrames, whose held frame starts at 80 ms and ends at 2080
     * ms.
     */
    public final void playNudge(int duration)
    {
        // false lets each child animation keep its own interpolator instead of sharing the set's.
        AnimationSet animationSet = new AnimationSet(false);
        TranslateAnimation upAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, -10f);
        upAnimation.setDuration(100);
        upAnimation.setFillAfter(true);
        animationSet.addAnimation(upAnimation);
        RotateAnimation tiltAnimation = new RotateAnimation(0f, -3f, Animation.RELATIVE_TO_SELF, .8f, Animation.RELATIVE_TO_SELF, 1f);
        tiltAnimation.setDuration(100);
        tiltAnimation.setFillAfter(true);
        tiltAnimation.setStartOffset(duration / 4 + 80);
        animationSet.addAnimation(tiltAnimation);
        RotateAnimation tiltBackAnimation = new RotateAnimation(-3f, 0f, Animation.RELATIVE_TO_SELF, .8f, Animation.RELATIVE_TO_SELF, 1f);
        tiltBackAnimation.setDuration(100);
        tiltBackAnimation.setFillAfter(true);
        tiltBackAnimation.setStartOffset(duration + 80);
        animationSet.addAnimation(tiltBackAnimation);
        TranslateAnimation downAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 10f);
        downAnimation.setDuration(100);
        downAnimation.setFillAfter(true);
        downAnimation.setStartOffset(duration + 80);
        animationSet.addAnimation(downAnimation);
        rootLayout.startAnimation(animationSet);
    }

    /**
     * Shows the first frame at once; each run then advances one entry and waits that entry's
     * duration. After the last frame's time is up, the list is cleared and nothing more is posted,
     * leaving the last image on screen. The list must hold at least one entry, since entry 0 is
     * read unconditionally.
     */
    public void playFrames(final ArrayList<Integer[]> framesList)
    {
        final Handler frameHandler = new Handler();
        final Runnable frameRunnable = new Runnable() {
            // Index of the frame now on screen; entry 0 is shown before the first run.
            private int index = 0;

            @Override
            public void run()
            {
                index++;
                if (index < framesList.size()) {
                    topImage.setImageResource(framesList.get(index)[0]);
                    frameHandler.postDelayed(this, framesList.get(index)[1]);
                }
                else
                    framesList.clear();
            }
        };
        topImage.setImageResource(framesList.get(0)[0]);
        frameHandler.postDelayed(frameRunnable, framesList.get(0)[1]);
    }
}
