/*
 * A Dagger component implements this to inject a HelpFragment's fields.
 */
package com.qualcomm.qti.leaudio.auracast.ui.fragment;

public interface HelpFragment_GeneratedInjector {
  void injectHelpFragment(HelpFragment helpFragment);
}
