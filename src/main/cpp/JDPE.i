// SWIG interface of the native DotPlotEngine. The Java it writes is committed under src/main/java
// and is not rebuilt from here.
%module JDPE
%{
#include "DotPlotEngine.h"
%}
%include "DotPlotEngine.h"
