/*
 * Holds the app's custom permission names as string constants for code to reference.
 */
package com.example.android_oa;

public final class Manifest {
	public static final class permission {
		public static final String android_oa = "com.example.android_oa";
		public static final String JPUSH_MESSAGE = "com.example.android_oa.permission.JPUSH_MESSAGE";
	}
}
