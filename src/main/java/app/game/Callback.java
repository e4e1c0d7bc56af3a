/*
 * Empty marker interface; OpponentAnswerListener casts its Callback to GameActivityHolder.
 */
package app.game;

public interface Callback
{
}
