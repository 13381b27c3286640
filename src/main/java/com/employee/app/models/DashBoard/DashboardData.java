/*
 * Holds a Collections object and eight double values, each with a getter and setter, and does no
 * computation between them. The doubles default to 0.0 when never set, so an unset value looks the
 * same as a real zero. collections stays null until setCollections runs.
 */
package com.employee.app.models.DashBoard;

public class DashboardData {

    /**
     * The type is the DashBoard package's own Collections class, not java.util.Collections.
     */
    private Collections collections;
    public double getTrm() {
        return trm;
    }

    public void setTrm(double trm) {
        this.trm = trm;
    }

    public double getTpm() {
        return tpm;
    }

    public void setTpm(double tpm) {
        this.tpm = tpm;
    }

    public double getTrd() {
        return trd;
    }

    public void setTrd(double trd) {
        this.trd = trd;
    }

    public double getTpd() {
        return tpd;
    }

    public void setTpd(double tpd) {
        this.tpd = tpd;
    }

    public double getTrmp() {
        return trmp;
    }

    public void setTrmp(double trmp) {
        this.trmp = trmp;
    }

    public double getTpmp() {
        return tpmp;
    }

    public void setTpmp(double tpmp) {
        this.tpmp = tpmp;
    }

    public double getTrdp() {
        return trdp;
    }

    public void setTrdp(double trdp) {
        this.trdp = trdp;
    }

    public double getTpdp() {
        return tpdp;
    }

    public void setTpdp(double tpdp) {
        this.tpdp = tpdp;
    }

    /**
     * The eight doubles are declared below their accessors, which Java allows. Each is stored
     * independently, and nothing here relates one to another.
     */
    private double trm;

    private double tpm;

    private double trd;

    private double tpd;

    private double trmp;

    private double tpmp;

    private double trdp;

    private double tpdp;

    public Collections getCollections() {
        return collections;
    }

    public void setCollections(Collections collections) {
        this.collections = collections;
    }

}
