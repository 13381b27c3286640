/* Stand-in for AutoImageSlider's SliderAnimations: how a new slide comes in. */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
