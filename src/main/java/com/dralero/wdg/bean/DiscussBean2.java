/*
 * Reduced review data holding nickname, content, add time, avatar and a picture list, read through
 * getters only.
 */
package com.dralero.wdg.bean;

import java.util.List;

public class DiscussBean2 {
    private String nickname;
    private String content;
    private String addtime;
    private String avatar;
    private List<String> pic;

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

    public List<String> getPic() {
        return pic;
    }
}
