/*
 * Shows the player stored in the "UserInfo" preferences, with level 1 and score 0 when none is
 * stored, and starts two animations that repost themselves on handler. The solo button opens
 * GameActivity with no extras, so the game runs solo. The online button opens OpponentActivity
 * only when GameUtils.isOnline passes, and shows a toast otherwise. onDestroy drops the pending
 * posts and passes the stored id to GameUtils.clearActive.
 */
package net.androidgaming.millionaire2021;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.game.BlinkScheduler;
import app.game.GameUtils;
import app.game.ImageWobbler;

/**
 * The home screen: the signed-in player, a solo game and an online match.
 */
public class MainActivity extends Activity {
    public ImageView blinkView;
    public final Handler handler = new Handler();
    public String myId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SharedPreferences info = getSharedPreferences("UserInfo", MODE_PRIVATE);
        myId = info.getString("userID", "");
        ((TextView) findViewById(R.id.name)).setText(info.getString("userName", ""));
        ((TextView) findViewById(R.id.level)).setText(getString(R.string.level, info.getInt("userLevel", 1)));
        ((TextView) findViewById(R.id.score)).setText(getString(R.string.score, info.getInt("userScore", 0)));
        GameUtils.loadImage(this, findViewById(R.id.photo), info.getString("userPhoto", ""));
        blinkView = findViewById(R.id.blink);
        // BlinkScheduler reposts itself every 3 to 5 seconds, since it waits randomInt(5, 3) *
        // 1000 ms each time.
        handler.post(new BlinkScheduler(this, handler));
        handler.post(new ImageWobbler(this, findViewById(R.id.leftImage), findViewById(R.id.rightImage), handler));
        // The intent carries no "mode" extra, which GameActivity reads as a solo game.
        findViewById(R.id.solo).setOnClickListener(v -> startActivity(new Intent(this, GameActivity.class)));
        findViewById(R.id.online).setOnClickListener(v -> {
            if (GameUtils.isOnline(this))
                startActivity(new Intent(this, OpponentActivity.class));
            else
                Toast.makeText(this, R.string.offline, Toast.LENGTH_LONG).show();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emptying handler ends the BlinkScheduler and ImageWobbler chains, which would otherwise
        // keep reposting after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        GameUtils.clearActive(myId);
    }
}
