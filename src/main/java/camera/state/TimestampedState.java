/*
 * A CodedState that also carries a mutable timestamp next to its code.
 */
package camera.state;

import base.CodedState;

public final class TimestampedState extends CodedState {
   public long timestamp;

   public TimestampedState(int code) {
      super(code);
   }
}
