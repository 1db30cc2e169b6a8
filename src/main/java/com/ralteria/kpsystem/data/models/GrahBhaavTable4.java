/*
 * Serializable row of six string columns, held as a list in KPModel's grahBhaavTable4 field.
 */
package com.ralteria.kpsystem.data.models;

import java.io.Serializable;

public class GrahBhaavTable4 implements Serializable {

    public String bhaavLord;
    public String bhaavPlanet;
    public String bhavNakPlanet;
    public String bhavLordNakPlanet;
    public String bhaavNakLord;
    public String sight;
}
