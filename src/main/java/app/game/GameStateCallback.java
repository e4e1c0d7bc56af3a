package app.game;

/**
 * Marker interface for the callback that GameCreator casts back to the game screen.
 */
public interface GameStateCallback
{
}
