/*
 * Empty class with no fields, constructors or methods of its own.
 */
package com.rallabex.sdwapp.base.exception;

public class NoDataException {
}
