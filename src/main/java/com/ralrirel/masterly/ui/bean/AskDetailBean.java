package com.ralrirel.masterly.ui.bean;

/**
 * A sample answer to a topic, with its score and recording.
 */
public class AskDetailBean {
    private String score;
    private String reference_answer;
    private String recording_url;
    private int recording_sec;

    public String getScore() {
        return score;
    }

    public String getReference_answer() {
        return reference_answer;
    }

    public String getRecording_url() {
        return recording_url;
    }

    public int getRecording_sec() {
        return recording_sec;
    }
}
