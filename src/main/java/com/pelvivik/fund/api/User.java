/*
 * A user with names, an optional email and a last login time, checked for groups and permissions
 * by string.
 */
package com.pelvivik.fund.api;

import com.pelvivik.fund.PropertyHolder;

import java.time.OffsetDateTime;
import java.util.Optional;

public interface User extends PropertyHolder {
    String getUsername();
    String getFirstName();
    String getLastName();
    Optional<String> getEmail();

    boolean isInGroup(String group);

    boolean hasPermission(String permission);

    OffsetDateTime getLastLoginTime();
}
