/*
 * Plays a one-shot sad-face sequence on sideImage: each run advances frame and reposts itself,
 * until frame 10 restores the head image and shows mouth_05.
 */
package app.game;

import android.os.Handler;
import android.view.View;

import net.androidgaming.millionaire2021.R;

public class SadFaceAnimator implements
        Runnable {
    public int frame;
    public final AvatarAnimator views;
    public final Handler handler;

    public SadFaceAnimator(AvatarAnimator views, Handler handler) {
        this.views = views;
        this.handler = handler;
        frame = 0;
    }

    @Override
    public void run() {
        // Images go sad_01, 02, 03, 02, 01, 02, 03, 02, 01. Frames 3, 5, 7 and 9 wait 100 ms and
        // the others wait 50 ms, so frame 10 arrives 650 ms after the first run.
        switch (++frame){
            case 1:
                views.sideImage.setImageResource(R.drawable.sad_01);
                break;
            case 2:
            case 4:
            case 6:
            case 8:
                views.sideImage.setImageResource(R.drawable.sad_02);
                break;
            case 3:
            case 7:
                views.sideImage.setImageResource(R.drawable.sad_03);
                handler.postDelayed(this, 100);
                return;
            case 5:
            case 9:
                views.sideImage.setImageResource(R.drawable.sad_01);
                handler.postDelayed(this, 100);
                return;
            case 10:
                views.sideImage.setImageResource(R.drawable.head);
                views.mouthView.setVisibility(View.VISIBLE);
                views.mouthView.setImageResource(R.drawable.mouth_05);
                return;
            // frame is never reset, so any later run on the same instance does nothing.
            default:
                return;
        }
        handler.postDelayed(this, 50);
    }
}
