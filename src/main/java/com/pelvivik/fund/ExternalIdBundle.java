/*
 * Immutable map from identifier type to identifier value. Every instance wraps a Guava
 * ImmutableMap, so adding and upserting return new bundles and never change this one. Enum lookups
 * use the constant's toString as the type key.
 */
package com.pelvivik.fund;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class ExternalIdBundle {
  private final Map<String, String> ids;

  private ExternalIdBundle(Map<String, String> ids) {
    this.ids = ids;
  }

  public static ExternalIdBundle of(Map<String, String> ids) {
    // Copies into an ImmutableMap, which rejects null keys and values, so later changes to the
    // caller's map do not show here.
    return new ExternalIdBundle(ImmutableMap.copyOf(ids));
  }

  public static ExternalIdBundle copyOf(ExternalIdBundle idBundle) {
    // Shares the source's map, which is immutable, instead of copying it.
    return new ExternalIdBundle(idBundle.ids);
  }

  public ExternalIdBundle adding(String type, String value) {
    // The builder throws IllegalArgumentException at build time if type is already present; use
    // upserting to replace an existing id.
    Map<String, String> newIds = ImmutableMap.<String, String>builder()
        .putAll(ids)
        .put(type, value)
        .build();
    return new ExternalIdBundle(newIds);
  }

  public ExternalIdBundle upserting(String type, String value) {
    // A HashMap lets the new value overwrite an existing type before the result is frozen again.
    Map<String, String> newIds = new HashMap<>();
    newIds.putAll(ids);
    newIds.put(type, value);
    return new ExternalIdBundle(ImmutableMap.copyOf(newIds));
  }

  public Set<String> getAvailableTypes() {
    return ids.keySet();
  }

  public Optional<String> getIdOptional(String type) {
    return Optional.fromNullable(ids.get(type));
  }

  public Optional<String> getIdOptional(Enum<?> type) {
    return Optional.fromNullable(ids.get(type.toString()));
  }

  public String getId(String type) {
    String value = ids.get(type);
    if (value == null) {
      throw new NoSuchElementException("No value is associated with " + type);
    }
    return value;
  }

  public String getId(Enum<?> type) {
    String value = ids.get(type.toString());
    if (value == null) {
      throw new NoSuchElementException("No value is associated with " + type);
    }
    return value;
  }

  public boolean hasIdType(String type) {
    return ids.containsKey(type);
  }

  public boolean hasId(String type, String value) {
    // Calling equals on value makes a null value throw, and an absent type gives false.
    return value.equals(ids.get(type));
  }
}
