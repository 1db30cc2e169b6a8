/*
 * Serializable chart data kept as three string lists, nested inside KPModel.
 */
package com.ralteria.kpsystem.data.models;

import java.io.Serializable;
import java.util.List;

public class CuspKundli implements Serializable {

    public List<String> cuspZodiacNo;
    public List<String> planet;
    public List<String> degree;
}
