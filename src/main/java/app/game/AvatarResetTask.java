/*
 * Stops any running animation on the host's root layout and puts the top image back on person_02,
 * the frame each frame sequence starts and ends on.
 */
package app.game;

import net.androidgaming.millionaire2021.R;

import app.util.AnimationUtil;

public class AvatarResetTask implements Runnable {
    public final AvatarAnimator views;

    public AvatarResetTask(AvatarAnimator views)
    {
        this.views = views;
    }

    @Override
    public void run()
    {
        AnimationUtil.endAnimation(views.rootLayout, false);
        views.topImage.setImageResource(R.drawable.person_02);
    }
}
