/*
 * animateText clears the view and posts typeNext, and each run shows one more character and posts
 * itself again until the whole text is shown. For example, "Hi" with the default 150 ms delay
 * shows "H" at 150 ms and "Hi" at 300 ms.
 */
package net.androidgaming.millionaire2021;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that types its text one character at a time.
 */
public class Typewriter extends TextView {
    private final Handler handler = new Handler();
    private CharSequence text = "";
    private int index;
    private long delay = 150;
    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            // index is increased before the substring is taken, so the first run already shows one
            // character, and the index < length check stops the run at the full text.
            setText(text.subSequence(0, ++index));
            if (index < text.length())
                handler.postDelayed(this, delay);
        }
    };

    public Typewriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The new delay applies to the steps posted after this call, including the rest of a typing
     * run already under way.
     */
    public void setCharacterDelay(long millis) {
        delay = millis;
    }

    public void animateText(CharSequence text) {
        this.text = text;
        index = 0;
        setText("");
        // Removing the pending step stops the previous text's run, which would otherwise carry on
        // over the new text and double the typing speed.
        handler.removeCallbacks(typeNext);
        if (text.length() > 0)
            handler.postDelayed(typeNext, delay);
    }
}
