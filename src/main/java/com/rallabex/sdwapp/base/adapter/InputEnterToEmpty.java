/*
 * Display transformation that shows each typed newline as a NUL char or a space; the stored text
 * still holds the newline.
 */
package com.rallabex.sdwapp.base.adapter;

import android.text.method.ReplacementTransformationMethod;

/**
 * 自定义，限制输入回车
 * 
 */
public class InputEnterToEmpty extends ReplacementTransformationMethod {
	/**
	 * 替换为Null
	 */
	public static final int NULL = 1;

	/**
	 * 替换为Empty（空格）
	 */
	public static final int Empty = 2;

	/**
	 * 输入中将被替换字符 ，替代为空值
	 */
	private int type = NULL;

	public InputEnterToEmpty() {
		super();
	}

	/**
	 * 
	 * @param t
	 *            被替换字符类型，如：InputEnterToEmpty.Empty
	 */
	public InputEnterToEmpty(int t) {
		super();
		this.type = t;
	}

	@Override
	protected char[] getOriginal() {
		return new char[] { '\n' };
	}

	@Override
	protected char[] getReplacement() {
		if (type == NULL) {
			return new char[] { (char) 0 };
		} else if (type == Empty) {
			return new char[] { ' ' };
		}

		// Any type other than NULL or Empty maps a newline to itself, so the text shows unchanged.
		return new char[] { '\n' };
	}

}
