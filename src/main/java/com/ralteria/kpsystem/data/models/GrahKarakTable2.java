/*
 * Serializable six-column string row; KarakTableData keeps these in grahKarakTable2 beside the
 * four-column GrahKarakTable rows.
 */
package com.ralteria.kpsystem.data.models;

import java.io.Serializable;

public class GrahKarakTable2 implements Serializable {

    public String swamitv;
    public String bhaavstatus1;
    public String bhaavstatus2;
    public String bhavadhibhav;
    public String lordDiff;
    public String nakdhipati;
}
