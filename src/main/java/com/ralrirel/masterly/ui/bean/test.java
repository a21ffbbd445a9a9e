/*
 * Declares an empty class with no fields or methods.
 */
package com.ralrirel.masterly.ui.bean;

public class test {
}
