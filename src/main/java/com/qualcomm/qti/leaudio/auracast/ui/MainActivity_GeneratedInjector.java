/*
 * Declares one method that takes a MainActivity so its dependencies can be injected.
 */
package com.qualcomm.qti.leaudio.auracast.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
