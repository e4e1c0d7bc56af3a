/*
 * Shows two pulsing labels while an OpponentLookupListener, built with a fresh GameUtils and a
 * callback that holds this screen, is handed to GameUtils.database along with the keys "Users" and
 * "Requests". Once an opponent is chosen, startMatch stops the pulsing, shows the opponent's name,
 * level and photo, and two seconds later posts OnlineGameLauncher with meOwner. Both pulsing and
 * every pending post on handler end when the screen is destroyed.
 */
package net.androidgaming.millionaire2021;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import app.game.GameUtils;
import app.game.OnlineGameLauncher;
import app.game.OpponentLookupListener;
import app.game.OpponentPulse;
import app.game.UserInfo;

/**
 * Finds an opponent: answers a waiting request, or posts one and waits.
 */
public class OpponentActivity extends Activity {
    public final Handler handler = new Handler();
    public String myId;
    /**
     * Starts true and is cleared both by startMatch and by onDestroy.
     */
    public boolean pulsing = true;
    public boolean opponentFound;
    public TextView firstPulseView, secondPulseView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opponent);
        myId = getSharedPreferences("UserInfo", MODE_PRIVATE).getString("userID", "");
        firstPulseView = findViewById(R.id.firstPulse);
        secondPulseView = findViewById(R.id.secondPulse);
        handler.post(new OpponentPulse(this, handler));
        GameUtils.database.g("Users").g("Requests").b(new OpponentLookupListener(new GameUtils(), new OpponentActivityCallback(this)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pulsing = false;
        // This also removes an OnlineGameLauncher that startMatch has not yet run, so closing the
        // screen within 2000 ms of startMatch means the match never opens.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Makes view the larger of the two pulse views.
     */
    public void emphasize(TextView view, int size) {
        // Both views are set to half size first and then the chosen view is set to full size, so a
        // size of 40 gives the chosen view 40 and the other 20.
        firstPulseView.setTextSize(size / 2f);
        secondPulseView.setTextSize(size / 2f);
        view.setTextSize(size);
    }

    /**
     * Shows the opponent, then opens the match.
     */
    public static void startMatch(OpponentActivity activity, UserInfo opponent, boolean meOwner) {
        activity.pulsing = false;
        ((TextView) activity.findViewById(R.id.opponentName)).setText(opponent.userName);
        ((TextView) activity.findViewById(R.id.opponentLevel)).setText(activity.getString(R.string.level, opponent.userLevel));
        GameUtils.loadImage(activity, activity.findViewById(R.id.opponentPhoto), opponent.userPhoto);
        activity.handler.postDelayed(new OnlineGameLauncher(activity, meOwner, opponent), 2000);
    }
}
