package camera.setting;

import h4.f1_2;

public enum PreviewMode {
   OFF,
   ON,
   PREVIEW;

   /**
    * Built once from values(), keeping declaration order OFF, ON, PREVIEW.
    */
   private static final L6.a_2 $ENTRIES = f1_2.a(values());

}
