/*
 * Plays the new-level sound and shows a host message ending in level. RoundRunner posts it 3000 ms
 * after the match-end message when the new total score reaches a higher level.
 */
package app.game;

import net.androidgaming.millionaire2021.GameActivity;
import net.androidgaming.millionaire2021.R;

public class LevelUpNotifier implements Runnable {
    public final GameActivity activity;
    public final int level;

    public LevelUpNotifier(GameActivity activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void run() {
        activity.playSound(R.raw.new_level, false, false);
        activity.showHostMessage("ممتاز.. لقد وصلت إلى المستوى " + level, "", 1000, 3000, R.drawable.mouth_01, false);
    }
}
