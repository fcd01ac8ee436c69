/*
 * Contract for objects exposing a long name and a short name.
 */
package com.pelvivik.fund;

public interface Nameable {
  String getLongName();
  String getShortName();
}
