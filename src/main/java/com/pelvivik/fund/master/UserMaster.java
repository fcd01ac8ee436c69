package com.pelvivik.fund.master;

import com.pelvivik.fund.TypedObject;
import com.pelvivik.fund.api.User;

import java.io.IOException;

public interface UserMaster extends Master<User> {

  void create(User user, char[] password) throws IOException;

  User get(String username) throws IOException;

  void amend(User user) throws IOException;

  void changePassword(User user, char[] password) throws IOException;

  boolean authenticate(String username, char[] password) throws IOException;

  /**
   * Returns the value stored in the database for this user and key.
   * <p>
   * The goal is to store user configurations like their personal choice for refresh rate, dashboard layout etc.
   */
  TypedObject getConfiguration(User user, String key);

  /**
   * Stores in the database key/value pairs for this user.
   * <p>
   * The goal is to store user configurations like their personal choice for refresh rate, dashboard layout etc.
   */
  void saveConfiguration(User user, String key, Object value);
}
