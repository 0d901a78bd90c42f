/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.bm.data.datasource;

public class DataSourceHolder {

}
