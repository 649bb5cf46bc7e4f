package com.pelvaro.wing;

import com.pelvaro.authentication.tokens.AccessToken;
import com.pelvaro.wing.types.ChangePasswordResult;

/**
 * A PasswordChanger is able to change the password of an
 * authenticated user. It is obtained as a result of a failed
 * authentication indicating that the user password has expired.
 *
 */

public interface PasswordChanger {

  /**
   * Attempt to change the password, using the oldPassword as proof
   * that access is sanctioned.
   *
   * @param accessToken AccessToken of the user
   * @param oldPassword String, old password
   * @param newPassword String, new password to install
   * @return the result of the change password operation
   */
  public ChangePasswordResult changePassword(AccessToken accessToken,
    String oldPassword, String newPassword) throws SourceIOException;

}
