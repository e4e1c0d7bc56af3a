/*
 * Removes one image view from its parent RelativeLayout when run, so the removal can be scheduled
 * as a Runnable.
 */
package app.game;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.androidgaming.millionaire2021.WinnerActivity;

public class RemoveViewRunnable implements Runnable {
    public final RelativeLayout layout;
    public final ImageView view;

    public RemoveViewRunnable(WinnerActivity activity, RelativeLayout layout, ImageView view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void run() {
        layout.removeView(view);
    }
}
