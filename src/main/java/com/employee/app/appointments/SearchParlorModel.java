/*
 * One row of the location search list. A null place ID together with the last-search flag marks
 * the saved-locality row, which the adapter closes the screen on instead of fetching.
 */
package com.employee.app.appointments;

public class SearchParlorModel {

   private String title;
   private String placeId;
   private boolean isLastSearch;

    public boolean isLastSearch() {
        return isLastSearch;
    }

    public void setLastSearch(boolean lastSearch) {
        isLastSearch = lastSearch;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String location) {
        this.title = location;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

}
