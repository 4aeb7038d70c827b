/*
 * Holds one immutable integer code set at construction.
 */
package base;

public class CodedState {
   public final int code;

   public CodedState(int code) {
      this.code = code;
   }
}
