/*
 * Declares an empty public class with no fields or methods.
 */
package com.galdaria.nagoriktv.holders;

public class ListView_Holder{
}
