package app.game;

/**
 * Empty marker interface; RandomOpponentListener casts it to
 * FictitiousOpponentLoader.PlayerReceiver.
 */
public interface PlayerCallback
{
}
