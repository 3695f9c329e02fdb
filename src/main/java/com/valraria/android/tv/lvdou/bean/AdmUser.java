/*
 * Gson model with a code and a msg beside data.userinfo. userinfo holds the profile: nickname,
 * avatar, money kept as text, the VIP end time and a token.
 */
package com.valraria.android.tv.lvdou.bean;

/** The account service's user answer (login, user info, logout). */
public class AdmUser {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public UserinfoBean userinfo;

        public static class UserinfoBean {

            public String nickname;
            public String avatar;
            public String money;
            /** Epoch seconds; 88888888 means a lifetime VIP. */
            public long vipendtime;
            /**
             * token has no getter, so it is read as the public field.
             */
            public String token;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getMoney() {
                return money;
            }

            public long getVipendtime() {
                return vipendtime;
            }
        }
    }
}
