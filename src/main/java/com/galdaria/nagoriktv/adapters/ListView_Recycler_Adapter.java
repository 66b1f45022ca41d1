/*
 * Declares an empty public adapter class with no fields or methods.
 */
package com.galdaria.nagoriktv.adapters;

public class ListView_Recycler_Adapter {
}
