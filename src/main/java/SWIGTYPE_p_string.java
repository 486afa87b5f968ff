/**
 * Wraps an opaque native pointer held as a long; the no-argument constructor stores zero.
 */
public class SWIGTYPE_p_string {
  private long swigCPtr;

  protected SWIGTYPE_p_string(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_string() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_string obj) {
    return obj.swigCPtr;
  }
}
