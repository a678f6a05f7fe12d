/*
 * Feature flag that supplies two fixed keys for one setting: a local flag key and a remote config
 * key.
 */
package app.ui;

public final class MemoryCaptureFrequencyFlag extends FeatureFlag {
   public static MemoryCaptureFrequencyFlag instance;

   @Override
   public final String getFlagKey() {
      return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
   }

   @Override
   public final String getRemoteKey() {
      return "sessions_memory_capture_frequency_fg_ms";
   }
}
