/*
 * Top-level result of the kpsystem endpoint, grouping the chart tables of the response into one
 * Serializable object so it can be handed around as a single value.
 */
package com.ralteria.kpsystem.data.models;

import java.io.Serializable;
import java.util.List;

public class KPModel implements Serializable {

    public String moonValue;
    public CuspKundli cuspKundli;
    public LgnKundli lgnKundli;
    public BhavKarakTable bhavKarakTable;
    public KarakTableData grahKarakTable;
    public PlanetAspect planetAspect;
    /**
     * Reuses PlanetAspect's shape of one string list per planet to hold house aspects.
     */
    public PlanetAspect houseAspect;
    public List<PlanetTable> planetTable;
    public List<PlanetTable> houseTable;
    public List<List<PashchatyaDrishti>> pashchatyaDrishti;
    public List<GrahBhaavTable3> grahBhaavTable3;
    public List<GrahBhaavTable4> grahBhaavTable4;

}
