/**
 * Declares the static native entry points behind DotPlotEngine; the library must be loaded before
 * any of them is called, as MegaDot's static block does through NativeLoader. Every method except
 * new_DotPlotEngine takes the native object's address as its first long argument.
 * new_DotPlotEngine returns a new address and delete_DotPlotEngine frees one. Fields have
 * set_/get_ pairs. Names ending in __SWIG_0 take a native string address, while those ending in
 * __SWIG_1 take a Java String.
 */
class JDPEJNI {
  /**
   * Returns the address of a newly allocated engine, which DotPlotEngine's public constructor
   * stores as owned.
   */
  public final static native long new_DotPlotEngine();
  public final static native void set_DotPlotEngine_mSkip(long jarg1, int jarg2);
  public final static native int get_DotPlotEngine_mSkip(long jarg1);
  public final static native void set_DotPlotEngine_mSampleIncrement(long jarg1, int jarg2);
  public final static native int get_DotPlotEngine_mSampleIncrement(long jarg1);
  public final static native void set_DotPlotEngine_mScale(long jarg1, int jarg2);
  public final static native int get_DotPlotEngine_mScale(long jarg1);
  /**
   * The second long is the address of a native string object, not Java text.
   */
  public final static native void DotPlotEngine_ReadSource__SWIG_0(long jarg1, long jarg2);
  /**
   * The Java String is handed to native code through JNI.
   */
  public final static native void DotPlotEngine_ReadSource__SWIG_1(long jarg1, String jarg2);
  public final static native void DotPlotEngine_ReadSourceThinned__SWIG_0(long jarg1, long jarg2);
  public final static native void DotPlotEngine_ReadSourceThinned__SWIG_1(long jarg1, String jarg2);
  public final static native void DotPlotEngine_ReadQueries__SWIG_0(long jarg1, long jarg2);
  public final static native void DotPlotEngine_ReadQueries__SWIG_1(long jarg1, String jarg2);
  public final static native int DotPlotEngine_GetNumQueries(long jarg1);
  public final static native int DotPlotEngine_GetTotalRows(long jarg1);
  public final static native int DotPlotEngine_GetRows(long jarg1, int jarg2);
  /**
   * __SWIG_0 has no query index and __SWIG_1 takes one, matching the two GetCols overloads.
   */
  public final static native int DotPlotEngine_GetCols__SWIG_0(long jarg1);
  public final static native int DotPlotEngine_GetCols__SWIG_1(long jarg1, int jarg2);
  public final static native int DotPlotEngine_GetTotalRows2(long jarg1);
  public final static native int DotPlotEngine_GetCols2(long jarg1);
  /**
   * After the address come the source index, the query index and the query region, in that order,
   * as passed by DotPlotEngine.GetIntensity2.
   */
  public final static native int DotPlotEngine_GetIntensity2(long jarg1, int jarg2, int jarg3, int jarg4);
  public final static native int DotPlotEngine_GetRevIntensity2(long jarg1, int jarg2, int jarg3, int jarg4);
  public final static native int DotPlotEngine_GetIntensity(long jarg1, int jarg2, int jarg3, int jarg4);
  public final static native void DotPlotEngine_SetMerSize(long jarg1, int jarg2);
  public final static native int DotPlotEngine_GetScale(long jarg1);
  /**
   * The new scale takes effect in the pixels only after ComputeStats and InitPixels run again.
   */
  public final static native void DotPlotEngine_SetScale(long jarg1, int jarg2);
  public final static native void DotPlotEngine_Compare(long jarg1);
  public final static native void DotPlotEngine_CompareThinned(long jarg1);
  public final static native void DotPlotEngine_ComputeStats(long jarg1);
  public final static native void DotPlotEngine_InitPixels(long jarg1);
  public final static native void DotPlotEngine_InitPixels2(long jarg1);
  public final static native void set_DotPlotEngine_mMaxQueryIdx(long jarg1, int jarg2);
  public final static native int get_DotPlotEngine_mMaxQueryIdx(long jarg1);
  public final static native void set_DotPlotEngine_mTotalQuerySize(long jarg1, int jarg2);
  public final static native int get_DotPlotEngine_mTotalQuerySize(long jarg1);
  public final static native void set_DotPlotEngine_mTotalSourceSize(long jarg1, int jarg2);
  public final static native int get_DotPlotEngine_mTotalSourceSize(long jarg1);
  public final static native void set_DotPlotEngine_mMaxSourceIdx(long jarg1, int jarg2);
  public final static native int get_DotPlotEngine_mMaxSourceIdx(long jarg1);
  public final static native void set_DotPlotEngine_mWindowHeight(long jarg1, int jarg2);
  public final static native int get_DotPlotEngine_mWindowHeight(long jarg1);
  public final static native void set_DotPlotEngine_mWindowWidth(long jarg1, int jarg2);
  public final static native int get_DotPlotEngine_mWindowWidth(long jarg1);
  /**
   * Frees the engine at jarg1; DotPlotEngine.delete calls it only for a nonzero, owned address,
   * and only once.
   */
  public final static native void delete_DotPlotEngine(long jarg1);
}
