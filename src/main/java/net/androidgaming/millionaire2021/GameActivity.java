/*
 * Runs one game screen from setup to the end of each question. onCreate reads the player from the
 * "UserInfo" preferences, links buttons A to D to onAnswer with answers 1 to 4, builds the 15-step
 * ladder and starts the background animations. Solo, it loads questions at once; in a match, the
 * owner's phone hands GameCreator both players and the other phone waits on a GameIdListener. Each
 * question goes through showNextQuestion, then onAnswer, then endQuestion, which passes
 * AMOUNTS[questionIndex] to RoundRunner. The static helpers take the activity as a parameter and
 * share its public fields, and every delayed step goes through handler, which onDestroy empties.
 */
package net.androidgaming.millionaire2021;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import app.game.AnswerRevealTask;
import app.game.AvatarAnimator;
import app.game.AvatarResetTask;
import app.game.GameActivityHolder;
import app.game.GameCountdown;
import app.game.GameCreator;
import app.game.GameIdListener;
import app.game.GameIntroRunner;
import app.game.GameStateCallback;
import app.game.GameUtils;
import app.game.MouthAnimTimer;
import app.game.Question;
import app.game.PrizeRevealTask;
import app.game.QuestionListListener;
import app.game.QuestionLoader;
import app.game.RandomAvatarScheduler;
import app.game.RoundRunner;
import app.game.SadFaceAnimator;
import app.game.ShakeAnimator;
import app.game.ShowAnswerPrompt;
import app.game.SmileTimer;
import app.game.TimerStopper;
import app.game.VolumeFadeTask;
import app.util.RandomUtil;
import c.b.c.m.e_2;
import c.b.c.m.s.r0;
import ring.RingProgressBar;

/**
 * A solo game up the money ladder, or a match against an opponent ("mode" "online").
 */
public class GameActivity extends Activity {
    /**
     * The amounts of the ladder's 15 steps; a match scores each question's amount as points.
     */
    public static final int[] AMOUNTS = {100, 200, 300, 500, 1000, 2000, 4000, 8000, 16000, 32000, 64000, 125000, 250000, 500000, 1000000};

    /**
     * Gives GameCreator the game screen.
     */
    public static class GameActivityCallback implements GameStateCallback {
        public final GameActivity activity;

        public GameActivityCallback(GameActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Every delayed step of the game is posted here, so onDestroy can drop them all at once with
     * removeCallbacksAndMessages(null).
     */
    public final Handler handler = new Handler();
    public AvatarAnimator hostAnimator;
    public MouthAnimTimer mouthTimer;
    public TextView hostText, questionText, timerText, amountText, prizeText;
    public TextView mySetsText, opponentSetsText, mySetPointsText, opponentSetPointsText, myScoreText, opponentScoreText;
    public TextView answerTextA, answerTextB, answerTextC, answerTextD, correctAnswerView;
    public RelativeLayout answerButtonA, answerButtonB, answerButtonC, answerButtonD, correctAnswerLayout;
    public ImageView frameA, frameB, frameC, frameD, selectedFrame, correctAnswerBackground, smileImage;
    public View myMarkA, myMarkB, myMarkC, myMarkD, opponentMarkA, opponentMarkB, opponentMarkC, opponentMarkD;
    public View answerView, amountPanel, ladderPanel;
    public RingProgressBar timerProgressBar;
    /**
     * Holds the answer texts in A, B, C, D order, so index answer - 1 gives the text for answer 1
     * to 4.
     */
    public final ArrayList<TextView> answerViews = new ArrayList<>();
    /**
     * Index i holds the step for AMOUNTS[i], while the panel shows them in reverse order (see the
     * loop in onCreate).
     */
    public final ArrayList<TextView> steps = new ArrayList<>();
    /**
     * showNextQuestion reads this with a pre-incremented questionIndex, and endQuestion indexes
     * AMOUNTS with the same index, so at most 15 questions can be played.
     */
    public ArrayList<Question> questions = new ArrayList<>();
    public MediaPlayer timerSound, warningSound, urgentSound, musicPlayer;
    public GameCountdown countDownTimer;
    public GameUtils answerWatcher;
    public String myId, myName, myPhoto, opponentId = "", opponentName, opponentPhoto, gameId = "";
    /**
     * questionIndex starts at -1 so that the first ++questionIndex in showNextQuestion reads index
     * 0; myAnswer 0 means no answer yet, 1 to 4 a tapped one.
     */
    public int questionIndex = -1, stepIndex, correctAnswerIndex, myAnswer, opponentAnswer, answerState;
    /**
     * timerTicks, the ring's max set in onCreate and the reset in showNextQuestion are all 300 and
     * must change together.
     */
    public int timerTicks = 300, shakeTicks, userLevel, totalScore, myScore, opponentScore;
    public int mySets, opponentSets, mySetPoints, opponentSetPoints, matchResult = -2;
    public boolean isMatch, canAnswer, answersRevealed, revealStopped, awaitingAnswer, isPlaying, fastShake;
    public boolean gameActive = true;
    /**
     * The hide is kept in one field so that showHostMessage can cancel a pending hide with
     * removeCallbacks; a new lambda on each call could not be removed.
     */
    private final Runnable hideHostText = () -> hostText.setVisibility(View.INVISIBLE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // With nothing stored, the player gets level 1 and score 0, and the id, name and photo are
        // empty strings.
        SharedPreferences info = getSharedPreferences("UserInfo", MODE_PRIVATE);
        myId = info.getString("userID", "");
        myName = info.getString("userName", "");
        myPhoto = info.getString("userPhoto", "");
        userLevel = info.getInt("userLevel", 1);
        totalScore = info.getInt("userScore", 0);
        Intent intent = getIntent();
        // Calling equals on the literal also covers a missing extra: a null or any other "mode"
        // gives a solo game, and the home screen's solo button sends no extras.
        isMatch = "online".equals(intent.getStringExtra("mode"));

        hostAnimator = new AvatarAnimator(findViewById(R.id.host));
        hostText = findViewById(R.id.hostText);
        questionText = findViewById(R.id.question);
        timerText = findViewById(R.id.timerText);
        timerProgressBar = findViewById(R.id.timer);
        timerProgressBar.setMax(300);
        amountText = findViewById(R.id.amount);
        prizeText = findViewById(R.id.prize);
        amountPanel = findViewById(R.id.amountPanel);
        ladderPanel = findViewById(R.id.ladder);
        answerView = findViewById(R.id.lamp);
        smileImage = findViewById(R.id.smile);
        answerButtonA = findViewById(R.id.answerA);
        answerButtonB = findViewById(R.id.answerB);
        answerButtonC = findViewById(R.id.answerC);
        answerButtonD = findViewById(R.id.answerD);
        RelativeLayout[] buttons = {answerButtonA, answerButtonB, answerButtonC, answerButtonD};
        for (int i = 0; i < 4; i++) {
            // The value is copied into a local for each pass, so each listener captures its own
            // answer 1 to 4; the loop variable i could not be captured by the lambda.
            int answer = i + 1;
            buttons[i].setOnClickListener(v -> onAnswer(answer));
            answerViews.add(buttons[i].findViewById(R.id.answerText));
        }
        answerTextA = answerViews.get(0);
        answerTextB = answerViews.get(1);
        answerTextC = answerViews.get(2);
        answerTextD = answerViews.get(3);
        frameA = answerButtonA.findViewById(R.id.frame);
        frameB = answerButtonB.findViewById(R.id.frame);
        frameC = answerButtonC.findViewById(R.id.frame);
        frameD = answerButtonD.findViewById(R.id.frame);
        myMarkA = answerButtonA.findViewById(R.id.myMark);
        myMarkB = answerButtonB.findViewById(R.id.myMark);
        myMarkC = answerButtonC.findViewById(R.id.myMark);
        myMarkD = answerButtonD.findViewById(R.id.myMark);
        opponentMarkA = answerButtonA.findViewById(R.id.opponentMark);
        opponentMarkB = answerButtonB.findViewById(R.id.opponentMark);
        opponentMarkC = answerButtonC.findViewById(R.id.opponentMark);
        opponentMarkD = answerButtonD.findViewById(R.id.opponentMark);
        for (int amount : AMOUNTS) {
            TextView step = new TextView(this);
            step.setText("$" + amount);
            step.setTextColor(Color.WHITE);
            step.setTextSize(11);
            // The list keeps AMOUNTS order, but each view is added at position 0, so $1000000 is
            // the first child at the top of the panel and $100 sits at the bottom.
            steps.add(step);
            ((LinearLayout) ladderPanel).addView(step, 0);
        }
        // Play begins on the first step, the same step that stepIndex 0 names in getCurrentAmount.
        steps.get(0).setBackgroundResource(R.color.stepSelected);

        timerSound = MediaPlayer.create(this, R.raw.timer);
        warningSound = MediaPlayer.create(this, R.raw.warning);
        urgentSound = MediaPlayer.create(this, R.raw.urgent);
        handler.post(new RandomAvatarScheduler(this, handler));
        handler.post(new ShakeAnimator(this, findViewById(R.id.lightA), findViewById(R.id.lightB), findViewById(R.id.lightC), findViewById(R.id.lightD), findViewById(R.id.flash), handler));
        new SmileTimer(this, 2000, 250).start();

        if (!isMatch) {
            loadQuestions("");
        } else {
            opponentId = intent.getStringExtra("opponentID");
            opponentName = intent.getStringExtra("opponentName");
            opponentPhoto = intent.getStringExtra("opponentPhoto");
            findViewById(R.id.matchPanel).setVisibility(View.VISIBLE);
            View mySide = findViewById(R.id.mySide);
            View opponentSide = findViewById(R.id.opponentSide);
            ((TextView) mySide.findViewById(R.id.name)).setText(myName);
            ((TextView) opponentSide.findViewById(R.id.name)).setText(opponentName);
            GameUtils.loadImage(this, mySide.findViewById(R.id.photo), myPhoto);
            GameUtils.loadImage(this, opponentSide.findViewById(R.id.photo), opponentPhoto);
            mySetsText = mySide.findViewById(R.id.sets);
            mySetPointsText = mySide.findViewById(R.id.setPoints);
            myScoreText = mySide.findViewById(R.id.score);
            opponentSetsText = opponentSide.findViewById(R.id.sets);
            opponentSetPointsText = opponentSide.findViewById(R.id.setPoints);
            opponentScoreText = opponentSide.findViewById(R.id.score);
            // The one GameUtils made here goes only to the listener chosen below.
            GameUtils utils = new GameUtils();
            if (intent.getBooleanExtra("meOwner", false)) {
                GameUtils.database.g("Games").b(new GameCreator(utils, myId, myName, opponentId, new GameActivityCallback(this)));
            } else {
                // The owner writes the game's id here; "" means none yet.
                e_2 ref = GameUtils.database.g("temp").g(myId).g("gameID");
                ref.j("");
                utils.busy = true;
                ref.a(new r0(ref.a, new GameIdListener(utils, new GameActivityHolder(this), ref), ref.c()));
            }
        }
        // The intro is posted in both modes, after the question or game-id listeners above have
        // been set up.
        handler.post(new GameIntroRunner(this, handler));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This also ends the self-reposting animation chains started in onCreate, so none of them
        // touch this screen's views after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        // The countdown is not posted on handler, so it must be cancelled on its own.
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (answerWatcher != null)
            answerWatcher.ready = false;
    }

    /**
     * Draws the 15 questions; a game id stores them under that game.
     */
    private void loadQuestions(String gameId) {
        // Each call builds a fresh GameUtils and empty lists; this screen is reached again through
        // the GameActivityHolder inside QuestionListListener.
        GameUtils.database.g("Questions").b(new QuestionLoader(new GameUtils(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                gameId, new ArrayList<>(), new QuestionListListener(new GameActivityHolder(this))));
    }

    public void onGameCreated(String gameId) {
        loadQuestions(gameId);
    }

    /**
     * A tapped answer, 1 to 4. Solo, it ends the question; in a match it is sent to the opponent
     * and the question runs on until the countdown ends.
     */
    private void onAnswer(int answer) {
        // Taps do nothing until the answers are revealed and input is on; in a match the
        // setInputEnabled(false) below makes the first tap the only one that counts.
        if (!canAnswer || !answersRevealed)
            return;
        myAnswer = answer;
        answerState = 1;
        // answer - 1 picks the frame, so answer 3 gives frameC.
        selectedFrame = new ImageView[]{frameA, frameB, frameC, frameD}[answer - 1];
        selectedFrame.setImageResource(R.drawable.frame_selected);
        ((View) selectedFrame.getParent()).setSelected(true);
        if (isMatch) {
            setInputEnabled(this, false);
            showOpponentAnswer(this, 1, answer);
            // Only the position 1 to 4 is passed on, and it means the same answer on the other
            // phone only because of the shared shuffle seed in showNextQuestion.
            GameUtils.database.g("Games").g(gameId).g("current").g(myId).j(answer);
        } else
            handler.post(new TimerStopper(this));
    }

    /**
     * answer is 1 to 4 and picks element answer - 1 of R.array.answer_letters, so answer 1 gives
     * its first entry.
     */
    public static String answerLetter(Context context, int answer) {
        return context.getResources().getStringArray(R.array.answer_letters)[answer - 1];
    }

    /**
     * Clickability is separate from canAnswer: showNextQuestion turns clicks off and input on, so
     * taps reach onAnswer only once this is called with true.
     */
    public static void setAnswersClickable(GameActivity activity, boolean clickable) {
        activity.answerButtonA.setClickable(clickable);
        activity.answerButtonB.setClickable(clickable);
        activity.answerButtonC.setClickable(clickable);
        activity.answerButtonD.setClickable(clickable);
    }

    public static void setInputEnabled(GameActivity activity, boolean enabled) {
        activity.canAnswer = enabled;
    }

    public static void showNextQuestion(GameActivity activity) {
        // The pre-increment moves to the next question before reading it; when no question is left
        // after questionIndex, ArrayList.get throws IndexOutOfBoundsException.
        Question record = activity.questions.get(++activity.questionIndex);
        activity.handler.post(new AvatarResetTask(activity.hostAnimator));
        // All per-question state is cleared before the new question is shown, so nothing from the
        // last question's answer carries over.
        activity.revealStopped = false;
        activity.answersRevealed = false;
        activity.myAnswer = 0;
        activity.answerState = 0;
        setAnswersClickable(activity, false);
        setInputEnabled(activity, true);
        activity.questionText.setText(record.question);
        // The right answer is placed first, and the shuffle below then moves it to a random
        // position.
        ArrayList<String> labels = new ArrayList<>(Arrays.asList(record.rightAnswer, record.wrongAnswer1, record.wrongAnswer2, record.wrongAnswer3));
        // In a match both phones order the answers alike, so a sent position means the same answer.
        if (activity.isMatch)
            Collections.shuffle(labels, new Random((activity.gameId + record.question).hashCode()));
        else
            Collections.shuffle(labels);
        // The shuffled labels are handed over one second later, and answersRevealed stays false
        // until then.
        activity.handler.postDelayed(new AnswerRevealTask(activity, labels, record, activity.handler), 1000);
        activity.timerTicks = 300;
        activity.timerText.setText("30");
        activity.timerProgressBar.setProgress(300);
        // The ring goes back to full and green for the new question, matching timerTicks set to
        // 300 just above.
        activity.timerProgressBar.setRingProgressColor(activity.getResources().getColor(R.color.progressGreen));
        // GameCountdown ends the question itself on its 300th tick; the timer's length only leaves
        // room for those ticks.
        activity.countDownTimer = new GameCountdown(activity, 60000, 100, RandomUtil.randomInt(25, 10));
        // The ring starts once the four answers are shown.
        activity.handler.postDelayed(() -> {
            activity.countDownTimer.start();
            activity.timerSound.start();
        }, 5000);
    }

    /**
     * Solo, after the timer stopped on a tapped answer: the host asks for it, then the question
     * ends.
     */
    public static void onTimerStopped(GameActivity activity) {
        // fastShake stays true from here until endQuestion clears it 3000 ms later.
        activity.fastShake = true;
        // The prompt runs at once on the calling thread instead of being posted.
        new ShowAnswerPrompt(activity).run();
        activity.handler.postDelayed(() -> endQuestion(activity, false), 3000);
    }

    /**
     * Ends the question; it counts as timed out only when the player gave no answer.
     */
    public static void endQuestion(GameActivity activity, boolean timedOut) {
        // stopSound rewinds the tick sound, so the next question's start() plays it from the
        // beginning.
        activity.stopSound(activity.timerSound);
        activity.revealStopped = true;
        activity.fastShake = false;
        activity.awaitingAnswer = false;
        activity.answerView.setVisibility(View.INVISIBLE);
        // For example, question 0 scores 100 and question 14 scores 1000000; the flag is true only
        // when time ran out with no answer given, so a match player who tapped 2 before the
        // countdown ended gets false.
        activity.handler.post(new RoundRunner(activity, AMOUNTS[activity.questionIndex], timedOut && activity.myAnswer == 0, activity.handler));
    }

    /**
     * Marks an answer, 1 to 4, as the player's (side 1) or the opponent's (side 2).
     */
    public static void showOpponentAnswer(GameActivity activity, int side, int answer) {
        // A side of 1 picks the player's marks, and any other value picks the opponent's, so side
        // 2 with answer 4 shows opponentMarkD.
        View[] marks = side == 1 ? new View[]{activity.myMarkA, activity.myMarkB, activity.myMarkC, activity.myMarkD}
                : new View[]{activity.opponentMarkA, activity.opponentMarkB, activity.opponentMarkC, activity.opponentMarkD};
        marks[answer - 1].setVisibility(View.VISIBLE);
    }

    /**
     * Shows the right answer after a wrong one or a time out; solo, the game then ends.
     */
    public static void showWrongAnswer(GameActivity activity, boolean timedOut) {
        // selectedFrame is set only by onAnswer, so on a timeout there is no tapped frame to mark
        // as wrong.
        if (!timedOut)
            activity.selectedFrame.setImageResource(R.drawable.frame_wrong);
        activity.correctAnswerBackground.setImageResource(R.drawable.frame_right);
        // The empty detail makes the host show one line; his mouth moves for 1000 ms and the words
        // go after 2000 ms.
        activity.showHostMessage(activity.getString(timedOut ? R.string.time_out : R.string.wrong_answer), "", 1000, 2000, R.drawable.mouth_01, false);
        activity.handler.post(new SadFaceAnimator(activity.hostAnimator, activity.handler));
        // Only a solo game goes on to the prize reveal; in a match the round continues.
        if (!activity.isMatch)
            activity.handler.postDelayed(new PrizeRevealTask(activity, activity.handler), 3000);
    }

    public static void finishGame(GameActivity activity) {
        Intent home = new Intent(activity, MainActivity.class);
        // These flags empty the task's back stack, so Back from the home screen does not return to
        // the finished game.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(home);
        activity.finish();
    }

    /**
     * A wrong answer, 1 to 4, picked at random.
     */
    public int pickWrongAnswer(int correctAnswer) {
        int answer;
        do {
            // Draws again until the answer differs from correctAnswer: with correctAnswer 2, draws
            // of 2, 2 and 4 return 4. A correctAnswer outside 1 to 4 returns the first draw.
            answer = RandomUtil.randomInt(4, 1);
        } while (answer == correctAnswer);
        return answer;
    }

    public String getCurrentAmount() {
        // The amount has no thousands separator, so stepIndex 0 gives "$100" and stepIndex 14
        // gives "$1000000".
        return "$" + AMOUNTS[stepIndex];
    }

    public void resetAnswerButton(View button) {
        button.setSelected(false);
    }

    /**
     * The host says message (and detail below it), moving his mouth for speakMillis and ending on
     * mouthResId; the words stay for showMillis, or until the next message when keep is set.
     */
    public void showHostMessage(String message, String detail, int speakMillis, int showMillis, int mouthResId, boolean keep) {
        // An empty detail shows the message alone; otherwise the detail goes on a second line.
        hostText.setText(detail.isEmpty() ? message : message + "\n" + detail);
        hostText.setVisibility(View.VISIBLE);
        // The previous mouth timer is cancelled so that two timers never drive the host's mouth at
        // the same time.
        if (mouthTimer != null)
            mouthTimer.cancel();
        mouthTimer = new MouthAnimTimer(hostAnimator, speakMillis, 100, mouthResId);
        mouthTimer.start();
        // Removing the pending hide stops an older message's timer from hiding this message early;
        // with keep set, the words stay until a later call hides them.
        handler.removeCallbacks(hideHostText);
        if (!keep)
            handler.postDelayed(hideHostText, showMillis);
    }

    /**
     * Plays a sound. A music piece replaces the music before it, which fades out; an effect plays
     * over it.
     */
    public void playSound(int resId, boolean music, boolean loop) {
        MediaPlayer player = MediaPlayer.create(this, resId);
        // MediaPlayer.create returns null when the sound cannot be set up, and the sound is then
        // skipped.
        if (player == null)
            return;
        player.setLooping(loop);
        if (music) {
            // Only the music player is tracked; an old piece is handed to VolumeFadeTask, while
            // effects are kept in no field and nothing here stops them.
            if (musicPlayer != null)
                handler.post(new VolumeFadeTask(this, musicPlayer, handler));
            musicPlayer = player;
        }
        player.start();
    }

    public void stopSound(MediaPlayer player) {
        if (player != null && player.isPlaying()) {
            // Pausing and seeking to 0, not stop(), keeps the player prepared, so a later start()
            // plays from the beginning without a new prepare.
            player.pause();
            player.seekTo(0);
        }
    }
}
