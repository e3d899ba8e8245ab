package com.smarteist.autoimageslider;

/**
 * A small stand-in for the com.smarteist.autoimageslider library, which no registry serves, with
 * only the members this app calls.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
