package camera.setting;

import h4.f1_2;

public enum CameraFeature {
   DYNAMIC_RANGE,
   FPS_RANGE,
   VIDEO_STABILIZATION,
   IMAGE_FORMAT;

   /**
    * Built once from values(), so it follows declaration order.
    */
   private static final L6.a_2 $ENTRIES = f1_2.a(values());

   public static L6.a_2 getEntries() {
      return $ENTRIES;
   }

}
