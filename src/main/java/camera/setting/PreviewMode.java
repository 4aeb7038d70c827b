/*
 * Three preview states, with their entries cached in a Kotlin EnumEntries list.
 */
package camera.setting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PreviewMode {
   OFF,
   ON,
   PREVIEW;

   private static final EnumEntries<PreviewMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

}
