/*
 * Groups the two karak row lists that KPModel exposes under grahKarakTable.
 */
package com.ralteria.kpsystem.data.models;

import java.io.Serializable;
import java.util.List;

public class KarakTableData implements Serializable {

    public List<GrahKarakTable> grahKarakTable1;
    public List<GrahKarakTable2> grahKarakTable2;

}
