// Stand-in for com.facebook.react.soloader.OpenSourceMergedSoMapping (React Native, not served):
// the mapping of merged native libraries handed to SoLoader.init; there are none here.
package com.facebook.react.soloader

object OpenSourceMergedSoMapping
