package app.game;

/**
 * Marker interface for holders of the GameActivity that game request listeners cast back to.
 */
public interface GameRequestHolder
{
}
