/*
 * Serializable pair of string lists, filled as part of a KPModel response.
 */
package com.ralteria.kpsystem.data.models;

import java.io.Serializable;
import java.util.List;

public class BhavKarakTable implements Serializable {

    public List<String> planetKarak;
    public List<String> houseKarak;

}
