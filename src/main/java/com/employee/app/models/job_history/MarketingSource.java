/*
 * Carries the marketing attribution of a job, bound from JSON by Gson: the source plus the ad set,
 * ad and campaign names, each a string that stays null when its key is missing.
 */
package com.employee.app.models.job_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MarketingSource implements Serializable {
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("Adset_Name")
    @Expose
    private String adsetName;
    @SerializedName("Ad_Name")
    @Expose
    private String adName;
    @SerializedName("Cmpn_Name")
    @Expose
    private String cmpnName;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAdsetName() {
        return adsetName;
    }

    public void setAdsetName(String adsetName) {
        this.adsetName = adsetName;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getCmpnName() {
        return cmpnName;
    }

    public void setCmpnName(String cmpnName) {
        this.cmpnName = cmpnName;
    }
}
