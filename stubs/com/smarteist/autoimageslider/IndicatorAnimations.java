/* Stand-in for AutoImageSlider's IndicatorAnimations: how the page indicator moves between dots. */
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    WORM
}
