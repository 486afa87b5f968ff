// Finds the words that a DNA source sequence shares with query sequences, on both strands, and
// counts them into the pixel grids that the Java dot plot paints. Wrapped for Java by JDPE.i.
#ifndef DOTPLOTENGINE_H
#define DOTPLOTENGINE_H

#include <string>
#include <string_view>
#include <unordered_map>
#include <vector>

using namespace std;

class DotPlotEngine {
public:
  DotPlotEngine();

  int mSkip;            // step between the query positions compared
  int mSampleIncrement; // step between the source positions ReadSourceThinned indexes
  int mScale;           // bases per pixel

  // FASTA files: the source is all records joined, the queries one per record.
  void ReadSource(string file);
  void ReadSource(const char* file);
  void ReadSourceThinned(string file);
  void ReadSourceThinned(const char* file);
  void ReadQueries(string file);
  void ReadQueries(const char* file);
  int GetNumQueries();

  // The grids of InitPixels2, one per query: GetRows(queryIdx) by GetCols() pixels.
  int GetTotalRows();
  int GetRows(int queryIdx);
  int GetCols();
  int GetCols(int queryIdx);

  // The grids of InitPixels, GetTotalRows2() wide and GetCols2() high. The panel passes
  // (offset, x, y) and reads the cell at (x, offset + y).
  int GetTotalRows2();
  int GetCols2();
  int GetIntensity2(int srcIdx, int queryIdx, int queryRegion);
  int GetRevIntensity2(int srcIdx, int queryIdx, int queryRegion);

  // Forward count at source pixel srcIdx and pixel queryRegion of query queryIdx.
  int GetIntensity(int srcIdx, int queryIdx, int queryRegion);

  void SetMerSize(int merSize);
  int GetScale();
  void SetScale(int base);

  void Compare();
  void CompareThinned();
  void ComputeStats();
  void InitPixels();
  void InitPixels2();

  int mMaxQueryIdx;
  int mTotalQuerySize;
  int mTotalSourceSize;
  int mMaxSourceIdx;
  int mWindowHeight;
  int mWindowWidth;

private:
  // A word found in the source at position source and in query query at position pos.
  struct Hit {
    int source;
    int query;
    int pos;
  };
  // Source positions by word; the words are views into mSource.
  typedef unordered_multimap<string_view, int> Index;
  // Hit counts by cell, (x << 32) | y; a cell with no hits is absent.
  typedef unordered_map<long long, int> Grid;

  void ReadSourceInto(const char* file, Index& index, int step);
  void CompareWith(const Index& index);
  int Pixels(int bases);

  int mMerSize;
  string mSource;
  vector<string> mQueries;
  Index mIndex;        // every source position, filled by ReadSource
  Index mThinnedIndex; // every mSampleIncrement'th position, filled by ReadSourceThinned
  vector<Hit> mForward;
  vector<Hit> mReverse;
  Grid mPixels;
  Grid mRevPixels;
  vector<Grid> mQueryPixels;
};

#endif
