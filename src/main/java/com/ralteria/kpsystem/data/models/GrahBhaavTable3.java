/*
 * Serializable row of six string columns; KPModel holds a list of these, one element per row.
 */
package com.ralteria.kpsystem.data.models;

import java.io.Serializable;

public class GrahBhaavTable3 implements Serializable {
    public String bhaav;
    public String bhaavLord;
    public String nakLord;
    public String nakLordBhaavLord;
    public String nakLordBhaav;
    public String sight;
}
