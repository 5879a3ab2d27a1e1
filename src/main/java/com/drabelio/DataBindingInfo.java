/*
 * Declares an empty public class with no fields or methods.
 */
package com.drabelio;

public class DataBindingInfo {
}
