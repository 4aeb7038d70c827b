package L6;

import java.util.AbstractList;

public final class a_2<E> extends AbstractList<E> {
   private final E[] entries;

   public a_2(E[] entries) {
      this.entries = entries;
   }

   public E get(int index) {
      return entries[index];
   }

   public int size() {
      return entries.length;
   }
}
