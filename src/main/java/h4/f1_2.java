package h4;

public final class f1_2 {
   public static <E> L6.a_2<E> a(E[] entries) {
      return new L6.a_2<>(entries);
   }
}
