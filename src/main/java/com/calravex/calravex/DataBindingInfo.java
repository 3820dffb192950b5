/*
 * Holds no members, and the class exists only as a named type.
 */
package com.calravex.calravex;

public class DataBindingInfo {
}
