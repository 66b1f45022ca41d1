/*
 * Declares an empty public class with no fields or methods.
 */
package com.galdaria.nagoriktv.fragments;

public class FragOffer {
}
