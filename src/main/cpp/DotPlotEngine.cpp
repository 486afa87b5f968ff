#include "DotPlotEngine.h"

#include <cctype>
#include <fstream>

// Reads a FASTA file: a line starting with '>' begins a record, every other line holds bases.
// Gives one upper case string per record, and none for a file that cannot be opened.
static vector<string> ReadFasta(const char* file) {
  vector<string> records;
  ifstream in(file);
  string line;
  while (getline(in, line)) {
    if (line.size() > 0 && line[0] == '>') {
      records.push_back("");
      continue;
    }
    for (char c : line) {
      if (isspace((unsigned char) c)) continue;
      if (records.empty()) records.push_back("");
      records.back() += toupper((unsigned char) c);
    }
  }
  return records;
}

// A word holding anything but A, C, G, T never matches.
static bool IsWord(string_view word) {
  return word.find_first_not_of("ACGT") == string_view::npos;
}

static string ReverseComplement(string_view word) {
  string rc(word.rbegin(), word.rend());
  for (char& c : rc) {
    if (c == 'A') c = 'T';
    else if (c == 'T') c = 'A';
    else if (c == 'C') c = 'G';
    else c = 'C';
  }
  return rc;
}

static long long Cell(int x, int y) {
  return ((long long) x << 32) | (unsigned int) y;
}

// Cells outside the grid, negative ones too, never hold hits and count 0.
static int Count(const unordered_map<long long, int>& grid, int x, int y) {
  auto it = grid.find(Cell(x, y));
  return it == grid.end() ? 0 : it->second;
}

DotPlotEngine::DotPlotEngine() {
  mSkip = 1;
  mSampleIncrement = 32;
  mScale = 1;
  mMerSize = 32;
  mMaxQueryIdx = mTotalQuerySize = mTotalSourceSize = 0;
  mMaxSourceIdx = mWindowHeight = mWindowWidth = 0;
}

void DotPlotEngine::ReadSource(string file) {
  ReadSource(file.c_str());
}

void DotPlotEngine::ReadSource(const char* file) {
  ReadSourceInto(file, mIndex, 1);
}

void DotPlotEngine::ReadSourceThinned(string file) {
  ReadSourceThinned(file.c_str());
}

void DotPlotEngine::ReadSourceThinned(const char* file) {
  ReadSourceInto(file, mThinnedIndex, mSampleIncrement);
}

// Joins the records into mSource and indexes its words at positions 0, step, 2*step, ...
void DotPlotEngine::ReadSourceInto(const char* file, Index& index, int step) {
  // The indexes view mSource, so both go before it changes.
  mIndex.clear();
  mThinnedIndex.clear();
  mSource.clear();
  // Hits of an earlier comparison go with what they were found in.
  mForward.clear();
  mReverse.clear();
  for (const string& record : ReadFasta(file)) mSource += record;
  for (int s = 0; s + mMerSize <= (int) mSource.size(); s += step) {
    string_view word(mSource.data() + s, mMerSize);
    if (IsWord(word)) index.emplace(word, s);
  }
}

void DotPlotEngine::ReadQueries(string file) {
  ReadQueries(file.c_str());
}

void DotPlotEngine::ReadQueries(const char* file) {
  mQueries = ReadFasta(file);
  mForward.clear();
  mReverse.clear();
}

int DotPlotEngine::GetNumQueries() {
  return mQueries.size();
}

// Pixels needed for bases at the current scale, rounded up.
int DotPlotEngine::Pixels(int bases) {
  return (bases + mScale - 1) / mScale;
}

int DotPlotEngine::GetTotalRows() {
  int rows = 0;
  for (int q = 0; q < (int) mQueries.size(); q++) rows += GetRows(q);
  return rows;
}

int DotPlotEngine::GetRows(int queryIdx) {
  return Pixels(mQueries[queryIdx].size());
}

int DotPlotEngine::GetCols() {
  return Pixels(mSource.size());
}

// Every query's grid spans the whole source.
int DotPlotEngine::GetCols(int queryIdx) {
  return GetCols();
}

int DotPlotEngine::GetTotalRows2() {
  return mWindowWidth;
}

int DotPlotEngine::GetCols2() {
  return mWindowHeight;
}

int DotPlotEngine::GetIntensity2(int srcIdx, int queryIdx, int queryRegion) {
  return Count(mPixels, queryIdx, srcIdx + queryRegion);
}

int DotPlotEngine::GetRevIntensity2(int srcIdx, int queryIdx, int queryRegion) {
  return Count(mRevPixels, queryIdx, srcIdx + queryRegion);
}

int DotPlotEngine::GetIntensity(int srcIdx, int queryIdx, int queryRegion) {
  if (queryIdx < 0 || queryIdx >= (int) mQueryPixels.size()) return 0;
  return Count(mQueryPixels[queryIdx], queryRegion, srcIdx);
}

void DotPlotEngine::SetMerSize(int merSize) {
  mMerSize = merSize;
}

int DotPlotEngine::GetScale() {
  return mScale;
}

void DotPlotEngine::SetScale(int base) {
  mScale = base;
}

void DotPlotEngine::Compare() {
  CompareWith(mIndex);
}

void DotPlotEngine::CompareThinned() {
  CompareWith(mThinnedIndex);
}

// Looks up the words at positions 0, mSkip, 2*mSkip, ... of every query: a forward hit where the
// word occurs in the source, a reverse hit where its reverse complement does.
void DotPlotEngine::CompareWith(const Index& index) {
  mForward.clear();
  mReverse.clear();
  for (int q = 0; q < (int) mQueries.size(); q++) {
    const string& query = mQueries[q];
    for (int p = 0; p + mMerSize <= (int) query.size(); p += mSkip) {
      string_view word(query.data() + p, mMerSize);
      if (!IsWord(word)) continue;
      auto range = index.equal_range(word);
      for (auto it = range.first; it != range.second; ++it) {
        mForward.push_back({it->second, q, p});
      }
      string rc = ReverseComplement(word);
      range = index.equal_range(rc);
      for (auto it = range.first; it != range.second; ++it) {
        mReverse.push_back({it->second, q, p});
      }
    }
  }
}

// The plot lays all queries end to end along x and the source along y.
void DotPlotEngine::ComputeStats() {
  mTotalSourceSize = mSource.size();
  mTotalQuerySize = 0;
  for (const string& query : mQueries) mTotalQuerySize += query.size();
  mWindowWidth = Pixels(mTotalQuerySize);
  mWindowHeight = Pixels(mTotalSourceSize);
  mMaxQueryIdx = mWindowWidth - 1;
  mMaxSourceIdx = mWindowHeight - 1;
}

void DotPlotEngine::InitPixels() {
  // start[q] is the number of bases of the queries before q.
  vector<int> start(mQueries.size(), 0);
  for (int q = 1; q < (int) mQueries.size(); q++) {
    start[q] = start[q - 1] + mQueries[q - 1].size();
  }
  mPixels.clear();
  mRevPixels.clear();
  for (const Hit& hit : mForward) {
    mPixels[Cell((start[hit.query] + hit.pos) / mScale, hit.source / mScale)]++;
  }
  for (const Hit& hit : mReverse) {
    mRevPixels[Cell((start[hit.query] + hit.pos) / mScale, hit.source / mScale)]++;
  }
}

void DotPlotEngine::InitPixels2() {
  mQueryPixels.assign(mQueries.size(), Grid());
  for (const Hit& hit : mForward) {
    mQueryPixels[hit.query][Cell(hit.pos / mScale, hit.source / mScale)]++;
  }
}
