/*
 * Checks DefaultUserMaster's users, passwords and per-user configuration, using mocked users that
 * only know their username. Users are keyed by username: authenticate, get, amend and
 * getConfiguration all find a user by it. A second create with a taken name throws
 * DuplicateKeyException. Passwords are checked against the one create or changePassword last set.
 */
package com.pelvivik.fund.master.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.pelvivik.fund.DuplicateKeyException;
import com.pelvivik.fund.TypedObject;
import com.pelvivik.fund.api.User;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.Test;

class DefaultUserMasterTest {

  /**
   * Only getUsername is stubbed, so the master must find users by it.
   */
  private static User user(String username) {
    User user = mock(User.class);
    when(user.getUsername()).thenReturn(username);
    return user;
  }

  @Test
  void keepsUsersPasswordsAndConfigurations() throws IOException {
    DefaultUserMaster master = new DefaultUserMaster();
    User alice = user("alice");
    User bob = user("bob");
    master.create(alice, "secret".toCharArray());
    master.create(bob, "other".toCharArray());

    assertTrue(master.authenticate("alice", "secret".toCharArray()));
    assertFalse(master.authenticate("alice", "other".toCharArray()));
    // An unknown username fails authentication rather than throwing.
    assertFalse(master.authenticate("carol", "secret".toCharArray()));
    assertNull(master.get("carol"));
    assertEquals(List.of(bob), master.get(u -> u.getUsername().startsWith("b")));

    // Only alice's password changes; bob's still works below.
    master.changePassword(alice, "changed".toCharArray());
    assertFalse(master.authenticate("alice", "secret".toCharArray()));
    assertTrue(master.authenticate("alice", "changed".toCharArray()));
    assertTrue(master.authenticate("bob", "other".toCharArray()));

    User amended = user("alice");
    master.amend(amended);
    // amend stores the new object under the same username.
    assertSame(amended, master.get("alice"));

    master.saveConfiguration(alice, "refresh", 5);
    // Saved through the old alice object and read through the amended one, so configuration is
    // keyed by username; the int comes back wrapped in TypedObject.
    assertEquals(TypedObject.of(5), master.getConfiguration(amended, "refresh"));
    // A key never saved for a user gives null.
    assertNull(master.getConfiguration(bob, "refresh"));
  }

  @Test
  void aTakenUsernameIsRefused() throws IOException {
    DefaultUserMaster master = new DefaultUserMaster();
    master.create(user("alice"), "secret".toCharArray());
    assertThrows(DuplicateKeyException.class, () -> master.create(user("alice"), "new".toCharArray()));
    // The refused create leaves the first password in place.
    assertTrue(master.authenticate("alice", "secret".toCharArray()));
  }
}
