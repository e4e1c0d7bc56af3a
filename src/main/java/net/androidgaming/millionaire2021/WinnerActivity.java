/*
 * Posts two steps on handler: after 500 ms a TypewriterRunnable gets the "amount" extra with its
 * views, and after 3000 ms a RemoveViewRunnable gets the decoration and its parent. onDestroy
 * removes whichever of these has not run yet.
 */
package net.androidgaming.millionaire2021;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.game.RemoveViewRunnable;
import app.game.TypewriterRunnable;

/**
 * Types the amount that the player won.
 */
public class WinnerActivity extends Activity {
    public final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winner);
        ImageView decoration = findViewById(R.id.decoration);
        handler.postDelayed(new TypewriterRunnable(this, findViewById(R.id.amount), getIntent().getStringExtra("amount"),
                findViewById(R.id.amountLayout), handler, 6000), 500);
        // The cast runs in onCreate, so the decoration's parent in the layout must be a
        // RelativeLayout or a ClassCastException is thrown.
        handler.postDelayed(new RemoveViewRunnable(this, (RelativeLayout) decoration.getParent(), decoration), 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
