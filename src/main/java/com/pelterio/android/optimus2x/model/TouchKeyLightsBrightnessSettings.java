/*
 * Holds the touch key light brightness and whether it is applied at boot; the no-argument
 * constructor and null constructor arguments fall back to brightness 200 and setOnBoot false.
 */
package com.pelterio.android.optimus2x.model;

public class TouchKeyLightsBrightnessSettings {

    private Integer brightness;
    private Boolean setOnBoot;

    public TouchKeyLightsBrightnessSettings() {
        this.brightness = 200;
        this.setOnBoot = false;
    }

    /**
     * Each null argument is replaced on its own, so passing null and true gives brightness 200
     * with setOnBoot true.
     */
    public TouchKeyLightsBrightnessSettings(final Integer brightness, final Boolean setOnBoot) {
        if (brightness == null) {
            this.brightness = 200;
        } else {
            this.brightness = brightness;
        }

        if (setOnBoot == null) {
            this.setOnBoot = false;
        } else {
            this.setOnBoot = setOnBoot;
        }
    }

    public Integer getBrightness() {
        return brightness;
    }

    public void setBrightness(Integer aBrightness) {
        this.brightness = aBrightness;
    }

    public Boolean getSetOnBoot() {
        return setOnBoot;
    }

    public void setSetOnBoot(Boolean aSetOnBoot) {
        this.setOnBoot = aSetOnBoot;
    }

}
