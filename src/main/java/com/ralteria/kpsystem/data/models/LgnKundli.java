package com.ralteria.kpsystem.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * The lagna chart of KPModel: zodiacNo holds the sign number of each house and planet the planet
 * codes in it, house 1 first.
 */
public class LgnKundli implements Serializable {

    public List<String> zodiacNo;
    public List<String> planet;
}
