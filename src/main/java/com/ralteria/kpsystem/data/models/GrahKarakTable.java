/*
 * Serializable four-column string row, held in a list by KarakTableData's grahKarakTable1.
 */
package com.ralteria.kpsystem.data.models;

import java.io.Serializable;

public class GrahKarakTable implements Serializable {

    public String baav;
    public String status;
    public String bhavadhipati;
    public String bhavadhibhav;

}
