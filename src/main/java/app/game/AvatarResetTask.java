package app.game;

import net.androidgaming.millionaire2021.R;

import c.b.c.k.c0.j0;

public class AvatarResetTask implements Runnable {
    public final AvatarAnimator views;

    public AvatarResetTask(AvatarAnimator views)
    {
        this.views = views;
    }

    @Override
    public void run()
    {
        j0.d(views.rootLayout, false);
        views.topImage.setImageResource(R.drawable.person_02);
    }
}
