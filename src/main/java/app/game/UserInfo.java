/*
 * Player record; the constructor sets only userId, other fields stay default.
 */
package app.game;

public class UserInfo {
    public String userPhoto;
    public String userId;
    public String userName;
    public int userScore;
    public int userLevel;

    public UserInfo(String userId) {
        this.userId = userId;
    }
}
