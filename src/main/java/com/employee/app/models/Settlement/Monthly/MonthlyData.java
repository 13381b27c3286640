/*
 * Pairs one Parlor with a list of Sett entries, each readable and settable through plain
 * accessors.
 */
package com.employee.app.models.Settlement.Monthly;

import java.util.List;

public class MonthlyData {

    private Parlor parlor;
    /**
     * The list stays null until setSett runs, and the caller's list is stored as given rather than
     * copied.
     */
    private List<Sett> sett = null;

    public List<Sett> getSett() {
        return sett;
    }

    public void setSett(List<Sett> sett) {
        this.sett = sett;
    }

    public Parlor getParlor() {
        return parlor;
    }

    public void setParlor(Parlor parlor) {
        this.parlor = parlor;
    }

}
