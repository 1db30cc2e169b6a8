/*
 * Describes one dasha period as the dasha endpoints return it in lists: string period fields, a
 * separate temporary start date and an optional list of sub-periods. Every field is public and
 * also has a getter and setter, so both ways of access read and write the same state.
 */
package com.ralteria.kpsystem.data.models;

import java.util.List;

public class DashaModel {

    public String planet_period;
    public String start_period;
    /**
     * Kept apart from start_period, so setting one never changes the other.
     */
    public String temp_start_date;

    public String getTemp_start_date() {
        return temp_start_date;
    }

    public void setTemp_start_date(String temp_start_date) {
        this.temp_start_date = temp_start_date;
    }

    public String getPlanet_period() {
        return planet_period;
    }

    public void setPlanet_period(String planet_period) {
        this.planet_period = planet_period;
    }

    public String getStart_period() {
        return start_period;
    }

    public void setStart_period(String start_period) {
        this.start_period = start_period;
    }

    public String getEnd_period() {
        return end_period;
    }

    public void setEnd_period(String end_period) {
        this.end_period = end_period;
    }

    public List<DashaMainModel> getSub_period() {
        return sub_period;
    }

    /**
     * Stores the given reference, so later changes to the caller's list show up here as well.
     */
    public void setSub_period(List<DashaMainModel> sub_period) {
        this.sub_period = sub_period;
    }

    /**
     * Declared after its accessors, but Gson binds fields by name, so their order in the source
     * has no effect.
     */
    public String end_period;
    /**
     * Elements are DashaMainModel, so they can be sorted with PlanetNameComparator. This stays null
     * when the JSON has no sub_period key.
     */
    public List<DashaMainModel> sub_period;

}
