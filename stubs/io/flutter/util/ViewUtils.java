// Stand-in for Flutter's view helpers: visitors that test a view.
package io.flutter.util;

import android.view.View;

public final class ViewUtils {
   public interface ViewVisitor {
      boolean run(View view);
   }

   public static boolean a(View view) {
      return view.hasFocus();
   }

   public static boolean b(Class<?>[] types, View view) {
      for (Class<?> type : types) {
         if (type.isInstance(view)) {
            return true;
         }
      }
      return false;
   }
}
