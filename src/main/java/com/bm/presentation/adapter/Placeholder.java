/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.bm.presentation.adapter;

class Placeholder {
}
