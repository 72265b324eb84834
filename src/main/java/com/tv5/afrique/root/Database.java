/*
 * Shared constants for the database name and schema version.
 */
package com.tv5.afrique.root;

public class Database {

  public static final String NAME = "TV5MONDEAfrique";
  public static final int VERSION = 2;
}
