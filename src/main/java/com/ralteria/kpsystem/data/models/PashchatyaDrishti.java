package com.ralteria.kpsystem.data.models;

import java.io.Serializable;

/**
 * One cell of KPModel.pashchatyaDrishti: name is "" or a 1-based position in west_aspect_arr.
 */
public class PashchatyaDrishti implements Serializable {

    String name;

    public String getName() {
        return name;
    }
}
