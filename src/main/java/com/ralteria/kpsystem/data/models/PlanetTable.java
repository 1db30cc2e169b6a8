/*
 * Describes one row of KPModel's planet or house table, with string columns for status, sign,
 * degree and lords plus an integer nakno. Every field is public and also has a plain getter and
 * setter, so callers and Gson can use either path. Neither path validates or converts values, so
 * each column holds whatever string the response supplied.
 */
package com.ralteria.kpsystem.data.models;

import java.io.Serializable;

public class PlanetTable implements Serializable {

    public String status;
    public String zodiacSign;
    public String degree;
    public String lord;
    public String nakLord;
    public String upPati;
    public String upUpPati;
    public String upUpUpPati;
    /**
     * A primitive int, so a missing JSON key leaves it at 0 rather than null, and readers can't
     * tell an absent value from a real zero.
     */
    public int nakno;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getZodiacSign() {
        return zodiacSign;
    }

    public void setZodiacSign(String zodiacSign) {
        this.zodiacSign = zodiacSign;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getLord() {
        return lord;
    }

    public void setLord(String lord) {
        this.lord = lord;
    }

    /**
     * Returns the stored int directly, with no range check.
     */
    public int getNakno() {
        return nakno;
    }

    public void setNakno(int nakno) {
        this.nakno = nakno;
    }

    public String getNakLord() {
        return nakLord;
    }

    public void setNakLord(String nakLord) {
        this.nakLord = nakLord;
    }

    public String getUpPati() {
        return upPati;
    }

    public void setUpPati(String upPati) {
        this.upPati = upPati;
    }

    public String getUpUpPati() {
        return upUpPati;
    }

    public void setUpUpPati(String upUpPati) {
        this.upUpPati = upUpPati;
    }

    public String getUpUpUpPati() {
        return upUpUpPati;
    }

    public void setUpUpUpPati(String upUpUpPati) {
        this.upUpUpPati = upUpUpPati;
    }
}
