package com.mivilor.sharingan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One questionnaire question with its answers. Serializable because the unfinished list is saved
 * with PreferenceUtil.saveObject.
 */
public class QuestionBean implements Serializable {

    private String questionName;
    private List<AnswerBean> list;
    /**
     * Local choice: 0 none, 1 the first answer, 2 the second.
     */
    private int selectedIndex;

    public String getQuestionName() {
        return questionName;
    }

    public List<AnswerBean> getList() {
        return list;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public static class AnswerBean implements Serializable {

        private String answerName;
        private String aid;

        public String getAnswerName() {
            return answerName;
        }

        public String getAid() {
            return aid;
        }
    }
}
