/*
 * Maps each of twelve planet names to a string list, and Gson matches JSON keys to these
 * capitalized field names exactly.
 */
package com.ralteria.kpsystem.data.models;

import java.io.Serializable;
import java.util.List;

public class PlanetAspect implements Serializable {
    /**
     * If a planet's key is missing from the JSON, its field stays null.
     */
    public List<String> Mercury;
    public List<String> Ketu;
    public List<String> Jupiter;
    public List<String> Pluto;
    public List<String> Venus;
    public List<String> Uranus;
    public List<String> Rahu;
    public List<String> Saturn;
    public List<String> Moon;
    public List<String> Neptune;
    public List<String> Mars;
    public List<String> Sun;
}
