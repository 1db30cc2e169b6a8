/*
 * Holds one dasha period as a planet name plus start and end strings, and offers a comparator that
 * orders these by planet name.
 */
package com.ralteria.kpsystem.data.models;

import java.util.Comparator;

public class DashaMainModel {
    public String planet;
    public String start;
    public String end;

    /**
     * Uses String.compareTo on planet, so the order is lexicographic and case-sensitive, and a
     * null planet on either side throws NullPointerException.
     */
    public static Comparator<DashaMainModel> PlanetNameComparator = new Comparator<DashaMainModel>() {

        public int compare(DashaMainModel s1, DashaMainModel s2) {
            String planetName1 = s1.planet;
            String planetName2 = s2.planet;

            //ascending order
            return planetName1.compareTo(planetName2);

        }};

    public DashaMainModel(String planet, String start, String end) {
        this.planet = planet;
        this.start = start;
        this.end = end;
    }
}
