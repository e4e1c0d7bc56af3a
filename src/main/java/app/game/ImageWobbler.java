/*
 * Rocks two images in opposite directions. Each run swings them one way over 1000 ms, flips
 * tiltLeft and reposts itself on the handler after 1000 ms. It keeps running until its callbacks
 * are removed from that handler. The first run tilts leftImage from -20 to 20. The activity
 * argument is not kept.
 */
package app.game;

import android.os.Handler;
import android.widget.ImageView;

import app.util.AnimationUtil;
import net.androidgaming.millionaire2021.MainActivity;

public class ImageWobbler implements Runnable
{
    public final Handler handler;
    public boolean tiltLeft;
    public final ImageView leftImage;
    public final ImageView rightImage;


    public ImageWobbler(MainActivity activity, ImageView leftImage, ImageView rightImage, Handler handler)
    {
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.handler = handler;
        this.tiltLeft = true;
    }

    @Override
    public void run()
    {
        if (this.tiltLeft)
        {
            AnimationUtil.swing(leftImage, -20f, 20f, 1000);
            AnimationUtil.swing(rightImage, 20f, -20f, 1000);
            tiltLeft = false;
        }
        else
        {
            AnimationUtil.swing(leftImage, 20f, -20f, 1000);
            AnimationUtil.swing(rightImage, -20f, 20f, 1000);
            tiltLeft = true;
        }
        this.handler.postDelayed(this, 1000);
    }
}
