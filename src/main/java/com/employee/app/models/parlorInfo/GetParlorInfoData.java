/*
 * A salon's editable settings: day closed, happy hour, flash sales, GST number and images. Read by
 * getSalonInfo and posted back, with the parlor id, by setSalonInfo.
 */
package com.employee.app.models.parlorInfo;

import java.util.List;

/**
 * Moves in both directions: a getSalonInfo reply fills it, the setters change it, and setSalonInfo
 * posts it back. parlorId has only a setter, so the caller must set it before posting. flashSale
 * has only a getter, so the list can't be swapped out; only its items can change, for example
 * through FlashSale.setActive.
 */
public class GetParlorInfoData {
    private String parlorId;
    private int dayClosed;
    private boolean happyHour;
    /**
     * This is stored apart from happyHour, so turning happyHour off keeps the last percentage.
     */
    private int happyHourPercentage;
    /**
     * This master switch is kept apart from each FlashSale's own active flag, and neither is
     * derived from the other here.
     */
    private boolean flashSaleActive;
    private List<FlashSale> flashSale;
    private String gstNumber;
    private List<String> images;

    public void setParlorId(String parlorId) {
        this.parlorId = parlorId;
    }

    public int getDayClosed() {
        return dayClosed;
    }

    public void setDayClosed(int dayClosed) {
        this.dayClosed = dayClosed;
    }

    public boolean isHappyHour() {
        return happyHour;
    }

    public void setHappyHour(boolean happyHour) {
        this.happyHour = happyHour;
    }

    public int getHappyHourPercentage() {
        return happyHourPercentage;
    }

    public void setHappyHourPercentage(int happyHourPercentage) {
        this.happyHourPercentage = happyHourPercentage;
    }

    public boolean isFlashSaleActive() {
        return flashSaleActive;
    }

    public void setFlashSaleActive(boolean flashSaleActive) {
        this.flashSaleActive = flashSaleActive;
    }

    public List<FlashSale> getFlashSale() {
        return flashSale;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
