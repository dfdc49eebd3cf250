/*
 * Holds a string code and a list of DataBean entries, each with id, name, pic, score and addtime
 * as strings.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class MyChangeResponse {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String pic;
        /**
         * score and addtime are strings, so sorting them as text puts "100" before "20"; parse
         * them first.
         */
        private String score;
        private String addtime;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getScore() {
            return score;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
