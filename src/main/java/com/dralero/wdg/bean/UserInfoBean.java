/*
 * A user's profile: id and uid, phone, wechat, qq, nickname, code, levles and avatar, all strings
 * read through getters only.
 */
package com.dralero.wdg.bean;

public class UserInfoBean {
    private String id;
    private String phone;
    private String wechat;
    private String qq;
    private String nickname;
    private String uid;
    private String code;
    private String levles;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getWechat() {
        return wechat;
    }

    public String getQq() {
        return qq;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public String getCode() {
        return code;
    }

    public String getLevles() {
        return levles;
    }

    public String getAvatar() {
        return avatar;
    }
}
