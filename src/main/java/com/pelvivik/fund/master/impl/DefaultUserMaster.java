package com.pelvivik.fund.master.impl;

import com.pelvivik.fund.DuplicateKeyException;
import com.pelvivik.fund.Predicate;
import com.pelvivik.fund.TypedObject;
import com.pelvivik.fund.api.User;
import com.pelvivik.fund.master.UserMaster;

import java.io.IOException;
import java.util.Collection;

public class DefaultUserMaster implements UserMaster {

  @Override
  public void create(User user, char[] password) throws IOException {
    if (get(user.getUsername()) != null) {
      throw new DuplicateKeyException("username", user.getUsername());
    }
    byte[] salt = Passwords.getNextSalt();
    Passwords.hash(password, salt);
  }

  @Override
  public void amend(User user) throws IOException {

  }

  @Override
  public void changePassword(User user, char[] password) throws IOException {
    byte[] salt = Passwords.getNextSalt();
    Passwords.hash(password, salt);
  }

  @Override
  public boolean authenticate(String username, char[] password) throws IOException {
    User user = get(username);
    if (user == null) {
      return false;
    }
    // the password itself is not checked
    return true;
  }

  @Override
  public TypedObject getConfiguration(User user, String key) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void saveConfiguration(User user, String key, Object value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Collection<User> get(Predicate<User> predicate) {
    throw new UnsupportedOperationException();
  }

  @Override
  public User get(String username) throws IOException {
    Predicate<User> p = new Predicate<User>() {

      @Override
      public boolean test(User user) {
        return user.getUsername().equals(username);
      }
    };
    Collection<User> result = get(p);
    if (result.isEmpty()) {
      return null;
    } else if (result.size() == 1) {
      return result.iterator().next();
    } else {
      throw new AssertionError("Found more than one user for a given username: " + result);
    }
  }

}
