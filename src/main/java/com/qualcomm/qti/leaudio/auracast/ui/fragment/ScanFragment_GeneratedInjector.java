/*
 * A Dagger component implements this to inject a ScanFragment's fields.
 */
package com.qualcomm.qti.leaudio.auracast.ui.fragment;

public interface ScanFragment_GeneratedInjector {
  void injectScanFragment(ScanFragment scanFragment);
}
