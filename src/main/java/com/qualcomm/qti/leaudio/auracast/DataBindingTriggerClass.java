package com.qualcomm.qti.leaudio.auracast;

/**
 * Marker class for data binding.
 */
public class DataBindingTriggerClass {
}
