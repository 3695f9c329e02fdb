/*
 * Gson model of the notice answer: a code, a msg, and under data a noticeList whose entries each
 * carry an id, a title and a content text, read through getters.
 */
package com.valraria.android.tv.lvdou.bean;

import java.util.List;

/** The account service's notice answer. */
public class Adm {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<NoticeListBean> noticeList;

        public static class NoticeListBean {

            public int id;
            public String title;
            public String content;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
