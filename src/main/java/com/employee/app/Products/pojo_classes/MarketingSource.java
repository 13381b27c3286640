/*
 * Holds one marketing source record: a campaign name, a source, an ad set name and an ad name,
 * each with a getter and setter.
 */
package com.employee.app.Products.pojo_classes;

import com.google.gson.annotations.SerializedName;

public class MarketingSource {
    /**
     * Gson reads and writes this field under the JSON key campaignName. The same applies to
     * adSetname and adName below (note the lowercase n), while source uses its own field name as
     * the key.
     */
    @SerializedName("campaignName")
    private String Cmpn_Name;
    private String source;
    @SerializedName("adSetname")
    private String Adset_Name;
    @SerializedName("adName")
    private String Ad_Name;

    public String getCmpn_Name() {
        return Cmpn_Name;
    }

    public void setCmpn_Name(String cmpn_Name) {
        Cmpn_Name = cmpn_Name;
    }

    public String getAdset_Name() {
        return Adset_Name;
    }

    public void setAdset_Name(String adset_Name) {
        Adset_Name = adset_Name;
    }

    public String getAd_Name() {
        return Ad_Name;
    }

    public void setAd_Name(String ad_Name) {
        Ad_Name = ad_Name;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
