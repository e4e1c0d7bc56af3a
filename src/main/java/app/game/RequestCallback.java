package app.game;

/**
 * Marker interface for the opponent request callbacks that waiting listeners cast back to.
 */
public interface RequestCallback
{
}
