package app.game;

/**
 * Plain holder of six strings; nothing sets or checks them.
 */
public class PlayerRecord {
    public String value1;
    public String value2;
    public String value3;
    public String value4;
    public String value5;
    public String value6;
}
