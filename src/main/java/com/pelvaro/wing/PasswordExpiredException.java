package com.pelvaro.wing;

import com.pelvaro.authentication.tokens.AccessToken;
import com.pelvaro.wing.types.AccessTokenValidationResult;

/**
 * An attempt to validate an access token failed because the password
 * has expired.
 *
 */

public class PasswordExpiredException
  extends AccessTokenInvalidException {

  /**
   * The changer is stored as given and may be null. The field is public, so callers can replace
   * it.
   */
  public PasswordChanger changer;

  /**
   * Constructs a PasswordExpiredException with the specified
   * detail message.
   *
   * @param message String describing the cause of the exception
   * @param accessToken AccessToken  The invalid access token
   * @param authenticatorName String name of the authenticator
   * @param accessTokenValidator AccessTokenValidator that validated the access token
   * @param changer PasswordChanger able to change the expired password
   */
  public PasswordExpiredException(String message,
                                  AccessToken accessToken,
				  String authenticatorName,
				  AccessTokenValidator accessTokenValidator,
                                  PasswordChanger changer) {
    // The validation result is always FAILED_SECRET_EXPIRED; callers of this constructor cannot
    // choose another.
    super(message, accessToken, authenticatorName, accessTokenValidator, AccessTokenValidationResult.FAILED_SECRET_EXPIRED);
    this.changer = changer;
  }

  public PasswordChanger getPasswordChanger() {
    return changer;
  }

}
