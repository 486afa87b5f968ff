/**
 * Wraps a native dot-plot engine object held as a raw address, and each accessor and operation
 * forwards to a static native method in JDPEJNI with that address as its first argument. The
 * public constructor asks the native side for a new object and takes ownership of it. delete frees
 * it at most once and zeroes the address, and finalize calls delete. MegaDot sets the scale and
 * mer size, reads the source and query files, compares, then calls ComputeStats and InitPixels
 * before DotPlotPanel reads sizes from the engine.
 */
public class DotPlotEngine {
  /**
   * Address of the native object; it is 0 once delete has run.
   */
  private long swigCPtr;
  /**
   * True when this wrapper must free the native object; delete clears it, so the object is freed
   * at most once.
   */
  protected boolean swigCMemOwn;

  /**
   * Wraps an existing address; cMemoryOwn decides whether delete frees it or only forgets it.
   */
  protected DotPlotEngine(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Run by the garbage collector, so an owned native object is freed even if delete was never
   * called; after an explicit delete this does nothing, because the address is already 0.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when the address is nonzero and owned, then zeroes the address
   * either way, so a second call does nothing.
   */
  public void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      JDPEJNI.delete_DotPlotEngine(swigCPtr);
      swigCMemOwn = false;
    }
    swigCPtr = 0;
  }

  /**
   * Exposes the raw address to other classes in the package; obj must not be null, or the field
   * read throws NullPointerException.
   */
  protected static long getCPtr(DotPlotEngine obj) {
    return obj.swigCPtr;
  }

  /**
   * Allocates a fresh native engine and owns it, so delete or finalize frees it.
   */
  public DotPlotEngine() {
    this(JDPEJNI.new_DotPlotEngine(), true);
  }

  /**
   * Field accessor pairs like this one read and write the native object's member directly through
   * the address, with no checks on the Java side.
   */
  public void setMSkip(int value) {
    JDPEJNI.set_DotPlotEngine_mSkip(swigCPtr, value);
  }

  public int getMSkip() {
    return JDPEJNI.get_DotPlotEngine_mSkip(swigCPtr);
  }

  public void setMSampleIncrement(int value) {
    JDPEJNI.set_DotPlotEngine_mSampleIncrement(swigCPtr, value);
  }

  public int getMSampleIncrement() {
    return JDPEJNI.get_DotPlotEngine_mSampleIncrement(swigCPtr);
  }

  public void setMScale(int value) {
    JDPEJNI.set_DotPlotEngine_mScale(swigCPtr, value);
  }

  public int getMScale() {
    return JDPEJNI.get_DotPlotEngine_mScale(swigCPtr);
  }

  /**
   * Overload taking a wrapped native string address; the String overload below passes Java text
   * instead.
   */
  public void ReadSource(SWIGTYPE_p_string file) {
    JDPEJNI.DotPlotEngine_ReadSource__SWIG_0(swigCPtr, SWIGTYPE_p_string.getCPtr(file));
  }

  public void ReadSource(String file) {
    JDPEJNI.DotPlotEngine_ReadSource__SWIG_1(swigCPtr, file);
  }

  public void ReadSourceThinned(SWIGTYPE_p_string file) {
    JDPEJNI.DotPlotEngine_ReadSourceThinned__SWIG_0(swigCPtr, SWIGTYPE_p_string.getCPtr(file));
  }

  public void ReadSourceThinned(String file) {
    JDPEJNI.DotPlotEngine_ReadSourceThinned__SWIG_1(swigCPtr, file);
  }

  public void ReadQueries(SWIGTYPE_p_string file) {
    JDPEJNI.DotPlotEngine_ReadQueries__SWIG_0(swigCPtr, SWIGTYPE_p_string.getCPtr(file));
  }

  public void ReadQueries(String file) {
    JDPEJNI.DotPlotEngine_ReadQueries__SWIG_1(swigCPtr, file);
  }

  public int GetNumQueries() {
    return JDPEJNI.DotPlotEngine_GetNumQueries(swigCPtr);
  }

  public int GetTotalRows() {
    return JDPEJNI.DotPlotEngine_GetTotalRows(swigCPtr);
  }

  public int GetRows(int queryIdx) {
    return JDPEJNI.DotPlotEngine_GetRows(swigCPtr, queryIdx);
  }

  public int GetCols() {
    return JDPEJNI.DotPlotEngine_GetCols__SWIG_0(swigCPtr);
  }

  public int GetCols(int queryIdx) {
    return JDPEJNI.DotPlotEngine_GetCols__SWIG_1(swigCPtr, queryIdx);
  }

  /**
   * DotPlotPanel uses these two sizes as the plot's pixel width and height, and it reads them
   * again after each zoom.
   */
  public int GetTotalRows2() {
    return JDPEJNI.DotPlotEngine_GetTotalRows2(swigCPtr);
  }

  public int GetCols2() {
    return JDPEJNI.DotPlotEngine_GetCols2(swigCPtr);
  }

  public int GetIntensity2(int srcIdx, int queryIdx, int queryRegion) {
    return JDPEJNI.DotPlotEngine_GetIntensity2(swigCPtr, srcIdx, queryIdx, queryRegion);
  }

  public int GetRevIntensity2(int srcIdx, int queryIdx, int queryRegion) {
    return JDPEJNI.DotPlotEngine_GetRevIntensity2(swigCPtr, srcIdx, queryIdx, queryRegion);
  }

  public int GetIntensity(int srcIdx, int queryIdx, int queryRegion) {
    return JDPEJNI.DotPlotEngine_GetIntensity(swigCPtr, srcIdx, queryIdx, queryRegion);
  }

  public void SetMerSize(int merSize) {
    JDPEJNI.DotPlotEngine_SetMerSize(swigCPtr, merSize);
  }

  /**
   * DotPlotPanel treats this as bases per pixel; its zoom buttons halve it (never below 1) or
   * double it, so 200 becomes 100 or 400.
   */
  public int GetScale() {
    return JDPEJNI.DotPlotEngine_GetScale(swigCPtr);
  }

  /**
   * A new scale alone does not rebuild the plot; DotPlotPanel calls ComputeStats and InitPixels
   * after it, before reading the sizes again.
   */
  public void SetScale(int base) {
    JDPEJNI.DotPlotEngine_SetScale(swigCPtr, base);
  }

  public void Compare() {
    JDPEJNI.DotPlotEngine_Compare(swigCPtr);
  }

  /**
   * MegaDot pairs this with ReadSourceThinned and runs it before ComputeStats and InitPixels.
   */
  public void CompareThinned() {
    JDPEJNI.DotPlotEngine_CompareThinned(swigCPtr);
  }

  public void ComputeStats() {
    JDPEJNI.DotPlotEngine_ComputeStats(swigCPtr);
  }

  public void InitPixels() {
    JDPEJNI.DotPlotEngine_InitPixels(swigCPtr);
  }

  public void InitPixels2() {
    JDPEJNI.DotPlotEngine_InitPixels2(swigCPtr);
  }

  public void setMMaxQueryIdx(int value) {
    JDPEJNI.set_DotPlotEngine_mMaxQueryIdx(swigCPtr, value);
  }

  public int getMMaxQueryIdx() {
    return JDPEJNI.get_DotPlotEngine_mMaxQueryIdx(swigCPtr);
  }

  public void setMTotalQuerySize(int value) {
    JDPEJNI.set_DotPlotEngine_mTotalQuerySize(swigCPtr, value);
  }

  public int getMTotalQuerySize() {
    return JDPEJNI.get_DotPlotEngine_mTotalQuerySize(swigCPtr);
  }

  public void setMTotalSourceSize(int value) {
    JDPEJNI.set_DotPlotEngine_mTotalSourceSize(swigCPtr, value);
  }

  public int getMTotalSourceSize() {
    return JDPEJNI.get_DotPlotEngine_mTotalSourceSize(swigCPtr);
  }

  public void setMMaxSourceIdx(int value) {
    JDPEJNI.set_DotPlotEngine_mMaxSourceIdx(swigCPtr, value);
  }

  public int getMMaxSourceIdx() {
    return JDPEJNI.get_DotPlotEngine_mMaxSourceIdx(swigCPtr);
  }

  public void setMWindowHeight(int value) {
    JDPEJNI.set_DotPlotEngine_mWindowHeight(swigCPtr, value);
  }

  public int getMWindowHeight() {
    return JDPEJNI.get_DotPlotEngine_mWindowHeight(swigCPtr);
  }

  public void setMWindowWidth(int value) {
    JDPEJNI.set_DotPlotEngine_mWindowWidth(swigCPtr, value);
  }

  public int getMWindowWidth() {
    return JDPEJNI.get_DotPlotEngine_mWindowWidth(swigCPtr);
  }

}
