/*
 * Declares two static native glucose calculation entry points implemented in the loaded native
 * library.
 */
package com.telnolia.hihealthy.jni;

public class GlucoseCalculate {
	// Loads the 'native-lib' library when this class is initialized.
	static {
		// A missing library makes loadLibrary throw UnsatisfiedLinkError, so the class fails to
		// initialize.
		System.loadLibrary("native-lib");
	}

	public static native float [] glucoseCalculateEntryFromJNI2(float [] tempGluData, int length, int sampleNum);

	public static native float glucoseCalculateEntryFromJNI1(
			float  _slope,
			float [] _glusiaArray,
			int len,
			float mNggLowThresh,
			float high_temper,
			float low_temper,
			float r,
			float SaltConPar,
			float batrh,
			float tempCurr,
			float glu_last);
}
