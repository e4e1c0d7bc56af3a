package app.game;

/**
 * Marker interface for the callback that OpponentLookupListener casts back to the opponent screen.
 */
public interface OpponentBinder
{
}
