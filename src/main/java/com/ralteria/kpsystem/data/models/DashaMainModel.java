package com.ralteria.kpsystem.data.models;

import java.util.Comparator;

public class DashaMainModel {
    public String planet;
    public String start;
    public String end;

    /**
     * Orders by planet with String.compareTo, which is ascending and case-sensitive. A null planet
     * on either side throws NullPointerException.
     */
    public static Comparator<DashaMainModel> FruitNameComparator = new Comparator<DashaMainModel>() {

        public int compare(DashaMainModel s1, DashaMainModel s2) {
            String fruitName1 = s1.planet;
            String fruitName2 = s2.planet;

            //ascending order
            return fruitName1.compareTo(fruitName2);

        }};

    public DashaMainModel(String planet, String start, String end) {
        this.planet = planet;
        this.start = start;
        this.end = end;
    }
}
