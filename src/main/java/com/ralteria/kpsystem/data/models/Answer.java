package com.ralteria.kpsystem.data.models;

/**
 * A query sent from this device with its answer, from getAnswerList and getAnswer. status "0" or
 * null means not answered yet; ans holds the answer as HTML.
 */
public class Answer {

    String id;
    String qtn;
    String date;
    String status;
    String ans;
    String source;

    public Answer(String id, String qtn, String date, String status, String ans, String source) {
        this.id = id;
        this.qtn = qtn;
        this.date = date;
        this.status = status;
        this.ans = ans;
        this.source = source;
    }

    public String getId() {
        return id;
    }

    public String getQtn() {
        return qtn;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getAns() {
        return ans;
    }

    public String getSource() {
        return source;
    }
}
