/*
 * Checked exception with no members of its own; callers must catch or declare it.
 */
package com.rallabex.sdwapp.base.exception;

public class NoParamException  extends Exception {
}
