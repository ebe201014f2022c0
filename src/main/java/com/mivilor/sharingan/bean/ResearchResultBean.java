package com.mivilor.sharingan.bean;

import java.io.Serializable;

/**
 * One answered questionnaire question. Serializable because the list travels in an Intent.
 */
public class ResearchResultBean implements Serializable {

    private String voteQuestion;
    private String voteAnswer;

    public String getVoteQuestion() {
        return voteQuestion;
    }

    public String getVoteAnswer() {
        return voteAnswer;
    }
}
