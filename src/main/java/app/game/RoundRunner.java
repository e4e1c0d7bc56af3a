/*
 * Drives the reveal after an answer as a self-reposting step machine. Each run advances step, acts
 * on the GameActivity's public fields and posts itself on handler again; returning without a post
 * ends the chain. It scores the answer, shows the amount in solo play, settles sets and decides
 * the match in match play, and resets the board. It then hands back to
 * GameActivity.showNextQuestion or opens WinnerActivity or ResultActivity. Cases write step to
 * choose what runs next, so solo and match take different paths through the same numbers.
 */
package app.game;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;

import app.util.AnimationUtil;
import c.b.c.m.e_2;
import c.b.c.m.h;
import net.androidgaming.millionaire2021.GameActivity;
import net.androidgaming.millionaire2021.R;
import net.androidgaming.millionaire2021.ResultActivity;
import net.androidgaming.millionaire2021.WinnerActivity;

public class RoundRunner implements Runnable {
    public final GameActivity activity;
    public final int points;
    /**
     * Set by the caller; step 1 reads it to choose the timeout form of showWrongAnswer.
     */
    public final boolean timedOut;
    public final Handler handler;
    /**
     * Run increments this first, so a case that writes step = 2 makes the next run execute case 3.
     */
    public int step;

    public RoundRunner(GameActivity activity, int points, boolean timedOut, Handler handler) {
        this.activity = activity;
        this.points = points;
        this.timedOut = timedOut;
        this.handler = handler;
        step = 0;
    }

    @Override
    public void run() {
        int level;
        switch (++step) {
            case 1:
                activity.canAnswer = false;
                activity.answerState = 3;
                if (activity.isMatch) {
                    // The opponent's points are added before the player's own answer is judged, so
                    // they count even when the player timed out or answered wrong.
                    if (activity.opponentAnswer == activity.correctAnswerIndex) {
                        activity.opponentSetPoints += points;
                        activity.opponentScore += points;
                        activity.opponentSetPointsText.setText(String.valueOf(activity.opponentSetPoints));
                        activity.opponentScoreText.setText(String.valueOf(activity.opponentScore));
                    }
                }
                if (timedOut) {
                    // When timedOut is set the round is shown as lost whatever myAnswer holds.
                    GameActivity.showWrongAnswer(activity, true);
                    // In solo play a timeout returns without reposting, which ends this runner.
                    if (!activity.isMatch)
                        return;
                    // Match play skips the amount display: with step at 2, the 3000 ms post below
                    // lands in case 3 to settle the set.
                    step = 2;
                } else {
                    // For a correct answer, solo play leaves step at 1, so the next run is case 2.
                    // Match play adds the points and sets step to 2, so it goes straight to case
                    // 3.
                    if (activity.myAnswer == activity.correctAnswerIndex) {
                        activity.selectedFrame.setImageResource(R.drawable.frame_right);
                        activity.hostAnimator.playSlowFrames(1000);
                        activity.playSound(R.raw.correct_answer, false, false);
                        activity.showHostMessage("الجواب صحيح", "", 1000, 2000, R.drawable.mouth_01, false);
                        if (activity.isMatch) {
                            activity.mySetPoints += points;
                            activity.myScore += points;
                            activity.mySetPointsText.setText(String.valueOf(activity.mySetPoints));
                            activity.myScoreText.setText(String.valueOf(activity.myScore));
                            step = 2;
                        }
                        handler.postDelayed(this, 3000);
                        return;
                    }
                    // A wrong answer, like a timeout, ends the runner in solo play and goes on to
                    // case 3 in match play.
                    GameActivity.showWrongAnswer(activity, false);
                    if (!activity.isMatch)
                        return;
                    step = 2;
                }
                handler.postDelayed(this, 3000);
                break;
            case 2:
                // Only solo correct answers reach this case. The panels move with offsets -140f
                // and -360f, and case 5 applies the reverse pairs.
                AnimationUtil.move(activity.amountPanel, 1000, 0, -140f, 0, 0);
                AnimationUtil.move(activity.ladderPanel, 1000, 0, -360f, 0, 0);
                String currentAmount = activity.getCurrentAmount();
                activity.amountText.setText(currentAmount);
                // Index 14 also ends the game in case 3 (WinnerActivity), so here the million
                // message is shown and isPlaying is cleared.
                if (activity.questionIndex == 14) {
                    activity.hostAnimator.playFastFrames(2000);
                    activity.hostAnimator.flashBadges(2000, true, true);
                    activity.showHostMessage("ألف مبروك\n" +
                            " لقد فزت بالمليون", "", 2000, 2000, R.drawable.mouth_01, false);
                    activity.isPlaying = false;
                } else {
                    // Each entry pairs a drawable with a value. The sequence runs from person_02
                    // up to person_07 and back down, with 2000 on person_07 and 20 on every other
                    // frame.
                    ArrayList<Integer[]> frames = new ArrayList<>();
                    frames.add(new Integer[]{R.drawable.person_02, 20});
                    frames.add(new Integer[]{R.drawable.person_03, 20});
                    frames.add(new Integer[]{R.drawable.person_04, 20});
                    frames.add(new Integer[]{R.drawable.person_05, 20});
                    frames.add(new Integer[]{R.drawable.person_06, 20});
                    frames.add(new Integer[]{R.drawable.person_07, 2000});
                    frames.add(new Integer[]{R.drawable.person_06, 20});
                    frames.add(new Integer[]{R.drawable.person_05, 20});
                    frames.add(new Integer[]{R.drawable.person_04, 20});
                    frames.add(new Integer[]{R.drawable.person_03, 20});
                    frames.add(new Integer[]{R.drawable.person_02, 20});
                    activity.hostAnimator.playFrames(frames);
                    activity.hostAnimator.flashHint(1000);
                    activity.showHostMessage("أصبح رصيدك الآن\n" + currentAmount, "", 1000, 2000, R.drawable.mouth_01, false);
                    activity.isPlaying = true;
                }
                // Both branches post to case 3, including after the million message, where case 3
                // then opens WinnerActivity.
                handler.postDelayed(this, 3000);
                return;
            case 3:
                int increase;
                String round;
                if (activity.isMatch) {
                    // In match play indexes 4, 9 and 14 close the three sets of five questions
                    // each; at any other index no set is settled.
                    if (activity.questionIndex == 4 || activity.questionIndex == 9 || activity.questionIndex == 14) {
                        if (activity.mySetPoints > activity.opponentSetPoints) {
                            activity.mySets++;
                            activity.mySetPoints = 0;
                            activity.opponentSetPoints = 0;
                        } else if (activity.mySetPoints == activity.opponentSetPoints) {
                            activity.mySets++;
                            activity.opponentSets++;
                            activity.mySetPoints = 0;
                            activity.opponentSetPoints = 0;
                        } else {
                            activity.opponentSets++;
                            activity.mySetPoints = 0;
                            activity.opponentSetPoints = 0;
                        }
                        activity.mySetsText.setText(String.valueOf(activity.mySets));
                        activity.opponentSetsText.setText(String.valueOf(activity.opponentSets));
                        activity.mySetPointsText.setText("0");
                        activity.opponentSetPointsText.setText("0");
                        if (activity.questionIndex == 4) {
                            round = "الأولى";
                        } else if (activity.questionIndex == 9) {
                            round = "الثانية";
                        } else {
                            round = "الثالثة";
                        }

                        if (activity.mySets > activity.opponentSets) {
                            activity.hostAnimator.playSlowFrames(1000);
                            activity.hostAnimator.flashBadges(1000, false, true);
                            round = "انتهت الجولة " + round + " والنتيجة تقدمك " + activity.mySets + " مقابل " + activity.opponentSets;
                        } else if (activity.mySets == activity.opponentSets) {
                            round = "انتهت الجولة " + round + " والنتيجة التعادل " + activity.mySets + " - " + activity.opponentSets;
                        } else {
                            round = "انتهت الجولة " + round + " والنتيجة تأخرك " + activity.mySets + " مقابل " + activity.opponentSets;
                        }
                        activity.showHostMessage(round, "", 2000, 3000, R.drawable.mouth_01, false);
                        // increase marks that a set was settled; without it the runner goes on to
                        // case 4 after 1000 ms.
                        increase = 1;
                    } else {
                        increase = 0;
                    }
                    if (increase != 0) {
                        // Example: after index 4, one set is played and two remain, so sets at 1-0
                        // give a gap of 1 ≤ 2 and result -2. After index 9 at 2-0, one set remains
                        // and 1 < 2, so the match ends early. Index 14 always ends it.
                        int result;
                        // -2: the rounds left can still change the result, so the match goes on
                        if (activity.questionIndex != 14 && (3 - (activity.questionIndex == 4 ? 1 : (activity.questionIndex == 9 ? 2 : 3)) >= Math.abs(activity.mySets - activity.opponentSets))) {
                            result = -2;
                        } else {
                            if (activity.mySets > activity.opponentSets) {
                                activity.hostAnimator.playFastFrames(2000);
                                activity.hostAnimator.flashBadges(1000, false, true);
                                activity.showHostMessage("مبروك انتهت المباراة بفوزك بنتيجة " + activity.mySets + " مقابل " + activity.opponentSets, "", 2000, 3000, R.drawable.mouth_01, false);
                                result = 1;
                            } else if (activity.mySets < activity.opponentSets) {
                                activity.showHostMessage("للأسف انتهت المباراة بخسارتك بنتيجة " + activity.mySets + " مقابل " + activity.opponentSets, "", 2000, 3000, R.drawable.mouth_01, false);
                                result = -1;
                            } else {
                                activity.showHostMessage("انتهت المباراة بالتعادل بنتيجة " + activity.mySets + " - " + activity.opponentSets, "", 2000, 3000, R.drawable.mouth_01, false);
                                result = 0;
                            }
                            // Totals and level change only when this match earned points. With
                            // myScore at 0, the stored score and level stay as they were.
                            if (activity.myScore > 0) {
                                int score = activity.totalScore + activity.myScore;
                                GameUtils.database.g("Users").g("Registered").g(activity.myId).g("Score").j(score);
                                // Level comes from the first threshold the new total reaches. For
                                // example, totalScore 5000000 plus myScore 2500000 gives 7500000,
                                // which passes 6000000 but not 9000000, so the level is 4.
                                if (score >= 200000000) {
                                    level = 10;
                                } else if (score >= 100000000) {
                                    level = 9;
                                } else if (score >= 50000000) {
                                    level = 8;
                                } else if (score >= 25000000) {
                                    level = 7;
                                } else if (score >= 15000000) {
                                    level = 6;
                                } else if (score >= 9000000) {
                                    level = 5;
                                } else if (score >= 6000000) {
                                    level = 4;
                                } else if (score >= 3000000) {
                                    level = 3;
                                } else if (score >= 1000000) {
                                    level = 2;
                                } else {
                                    level = 1;
                                }
                                // The new score and level are also kept in the UserInfo
                                // preferences. totalScore is updated so that case 7 passes it to
                                // ResultActivity as myNewScore.
                                SharedPreferences userInfo = activity.getSharedPreferences("UserInfo", Activity.MODE_PRIVATE);
                                SharedPreferences.Editor info = userInfo.edit();
                                info.putInt("userLevel", level);
                                info.putInt("userScore", score);
                                info.apply();
                                activity.totalScore = score;
                                // A new level is written back and announced only when it is higher
                                // than activity.userLevel. The notifier runs on a separate Handler
                                // 3000 ms later, after the match-end message.
                                if (level > activity.userLevel) {
                                    GameUtils.database.g("Users").g("Registered").g(activity.myId).g("Level").j(level);
                                    Handler levelUpHandler = new Handler();
                                    levelUpHandler.postDelayed(new LevelUpNotifier(activity, level), 3000);
                                }
                            }
                        }
                        activity.matchResult = result;
                        // Any final result sets step to 6, so the 3000 ms post lands in case 7 and
                        // opens ResultActivity. A result of -2 leaves step at 3, so the next run
                        // resets the board in case 4.
                        if (activity.matchResult != -2) {
                            step = 6;
                        }
                        handler.postDelayed(this, 3000);
                        return;
                    }
                    handler.postDelayed(this, 1000);
                    return;
                }
                // Solo play from here on: reaching index 14 opens WinnerActivity on a cleared task
                // and ends the chain.
                if (activity.questionIndex == 14) {
                    Intent i = new Intent(activity, WinnerActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtra("amount", "1000000$");
                    activity.startActivity(i);
                    return;
                }
                // Indexes 4 and 9 only add a guaranteed-amount message; other indexes go to case 4
                // with no message.
                if (activity.questionIndex == 4) {
                    activity.hostAnimator.playSlowFrames(1000);
                    activity.hostAnimator.flashBadges(1000, false, true);
                    activity.showHostMessage("ممتاز.. لقد ضمنت الآن مبلغ 1000$ حتى لو خسرت", "", 2000, 3000, R.drawable.mouth_01, false);
                } else if (activity.questionIndex == 9) {
                    activity.hostAnimator.playSlowFrames(1000);
                    activity.hostAnimator.flashBadges(1000, false, true);
                    activity.showHostMessage("ممتاز.. لقد ضمنت الآن مبلغ 32000$ حتى لو خسرت", "", 2000, 3000, R.drawable.mouth_01, false);
                }
                handler.postDelayed(this, 3000);
                return;
            case 4:
                // Clears the finished question's text, frames and tags, and resets all four answer
                // buttons, before case 6 loads the next question.
                activity.correctAnswerIndex = 0;
                activity.questionText.setText("");
                activity.answerTextA.setVisibility(View.VISIBLE);
                activity.answerTextB.setVisibility(View.VISIBLE);
                activity.answerTextC.setVisibility(View.VISIBLE);
                activity.answerTextD.setVisibility(View.VISIBLE);
                activity.answerTextA.setText("");
                activity.answerTextB.setText("");
                activity.answerTextC.setText("");
                activity.answerTextD.setText("");
                activity.frameA.setImageResource(R.drawable.frame);
                activity.frameB.setImageResource(R.drawable.frame);
                activity.frameC.setImageResource(R.drawable.frame);
                activity.frameD.setImageResource(R.drawable.frame);
                activity.answerButtonA.setTag(0);
                activity.answerButtonB.setTag(0);
                activity.answerButtonC.setTag(0);
                activity.answerButtonD.setTag(0);
                activity.resetAnswerButton(activity.answerButtonA);
                activity.resetAnswerButton(activity.answerButtonB);
                activity.resetAnswerButton(activity.answerButtonC);
                activity.resetAnswerButton(activity.answerButtonD);
                if (activity.isMatch) {
                    activity.myMarkA.setVisibility(View.INVISIBLE);
                    activity.myMarkB.setVisibility(View.INVISIBLE);
                    activity.myMarkC.setVisibility(View.INVISIBLE);
                    activity.myMarkD.setVisibility(View.INVISIBLE);
                    activity.opponentMarkA.setVisibility(View.INVISIBLE);
                    activity.opponentMarkB.setVisibility(View.INVISIBLE);
                    activity.opponentMarkC.setVisibility(View.INVISIBLE);
                    activity.opponentMarkD.setVisibility(View.INVISIBLE);
                    // In a match, 0 is passed through j() to the current entry of both players
                    // under Games/<gameId>.
                    e_2 player = h.a().b().g("Games").g(activity.gameId).g(activity.myId);
                    e_2 opponent = h.a().b().g("Games").g(activity.gameId).g(activity.opponentId);
                    player.g("current").j(0);
                    opponent.g("current").j(0);
                }
                // The ladder moves one step: the finished entry is painted darkBlueApp and
                // stepIndex advances. The bound check leaves nothing highlighted after the last
                // entry.
                activity.steps.get(activity.stepIndex).setBackgroundResource(R.color.darkBlueApp);
                if (++activity.stepIndex < activity.steps.size())
                    activity.steps.get(activity.stepIndex).setBackgroundResource(R.color.stepSelected);
                activity.playSound(R.raw.lets_play, true, false);
                String nextAmount = activity.getCurrentAmount();
                activity.hostAnimator.playSideTilt(1000);
                activity.hostAnimator.flashHint(600);
                activity.showHostMessage("السؤال التالي قيمته\n" + nextAmount, "", 1000, 3000, R.drawable.mouth_02, false);
                activity.isPlaying = true;
                // Match play skips case 5, because its panels were never moved in case 2, and
                // reaches case 6 after 4000 ms.
                if (activity.isMatch)
                    step++;
                handler.postDelayed(this, 4000);
                return;
            case 5:
                // Reverses the offsets applied in case 2, then case 6 follows after 1000 ms.
                AnimationUtil.move(activity.amountPanel, 1000, -140f, 0, 0, 0);
                AnimationUtil.move(activity.ladderPanel, 1000, -360f, 0, 0, 0);
                handler.postDelayed(this, 1000);
                return;
            case 6:
                // Hands control back to the activity for the next question; the runner posts
                // nothing more.
                GameActivity.showNextQuestion(activity);
                return;
            case 7:
                // Reached only from case 3 once a match result is set. It passes both sides'
                // scores, sets, names and photos on to ResultActivity.
                if (activity.isMatch) {
                    Intent intent = new Intent(activity, ResultActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("myScore", activity.myScore);
                    intent.putExtra("myNewScore", activity.totalScore);
                    intent.putExtra("opponentScore", activity.opponentScore);
                    intent.putExtra("mySets", activity.mySets);
                    intent.putExtra("opponentSets", activity.opponentSets);
                    intent.putExtra("myName", activity.myName);
                    intent.putExtra("myPhoto", activity.myPhoto);
                    intent.putExtra("opponentName", activity.opponentName);
                    intent.putExtra("opponentPhoto", activity.opponentPhoto);
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
