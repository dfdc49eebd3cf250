/*
 * Reply with a status code, a message and a list of question entries, each an id and a title.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class QuestionResponse {
    private String code;
    private String ms;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMs() {
        return ms;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One list entry; qid and title stay null when their keys are absent.
     */
    public static class DataBean {
        private String qid;
        private String title;

        public String getQid() {
            return qid;
        }

        public String getTitle() {
            return title;
        }
    }
}
