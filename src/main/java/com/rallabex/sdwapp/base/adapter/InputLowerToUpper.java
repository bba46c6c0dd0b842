package com.rallabex.sdwapp.base.adapter;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows a-z as A-Z; the text itself keeps its case.
 */
public class InputLowerToUpper extends ReplacementTransformationMethod {

	@Override
	protected char[] getOriginal() {
		return "abcdefghijklmnopqrstuvwxyz".toCharArray();
	}

	@Override
	protected char[] getReplacement() {
		return "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
	}
}
