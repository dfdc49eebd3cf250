/*
 * Data for one review: nickname, avatar, content, add time, an int score, a list of picture
 * strings, and count and money as strings, all read through getters only.
 */
package com.dralero.wdg.bean;

import java.util.List;

public class DiscussBean {
    private String nickname;
    private String content;
    private String addtime;
    private String avatar;
    private int score;
    /**
     * Null when no pictures were set, since nothing here gives it a default.
     */
    private List<String> pic;
    private String count;
    private String money;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getScore() {
        return score;
    }

    public List<String> getPic() {
        return pic;
    }

    public String getCount() {
        return count;
    }

    public String getMoney() {
        return money;
    }
}
