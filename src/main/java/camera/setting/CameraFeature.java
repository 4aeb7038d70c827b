/*
 * Names four camera capabilities, which getEntries exposes as a Kotlin EnumEntries list in
 * declaration order.
 */
package camera.setting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CameraFeature {
   DYNAMIC_RANGE,
   FPS_RANGE,
   VIDEO_STABILIZATION,
   IMAGE_FORMAT;

   private static final EnumEntries<CameraFeature> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<CameraFeature> getEntries() {
      return $ENTRIES;
   }

}
