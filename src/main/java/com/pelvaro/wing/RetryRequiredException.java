package com.pelvaro.wing;

/**
 * Exception indicating that an operation failed, but should be re-attempted to ensure data consistency.
 * Depending on what operation is being performed, and what the error was, it may be sensible to
 * wait a bit between subsequent attepts (optionally indicated by hints such as a retryKey to allow
 * the implementation to take appropriate steps to ensure data consistency), and to limit the number of subsequent
 * attempts.
 * <p>
 * A typical usage scenario for the retry exception is to encapsulate an underlying exception indicating that
 * some other transaction is blocking the progress of an operation, or a transient exception thrown by an
 * external resource, which upon retry is likely to succeed.
 *
 */

public class RetryRequiredException extends SourceIOException {

  /**
   * 0 means no delay is recommended, and any other value is seconds. reason and key stay null
   * until they are set.
   */
  private int retryDelayHint = 0;
  private String retryReason;
  private String retryKey;

  /**
   * Constructs a RetryRequiredException with a fixed
   * detail message.
    * @param cause Throwable causing this exception
   */
  public RetryRequiredException(Throwable cause) {
    // The message is always fixed. Why the retry is needed goes in retryReason, and the underlying
    // failure is kept as cause.
    super("Retry required Exception",cause);
  }

  /**
   * Sets the recommended delay, if any, to wait between attempts. No retry delay hint
   * (i.e., 0) indicates that no recommendation is being made.
   *
   * @param retryDelayHint the recommended delay (in seconds) to wait between atttempts
   */

	public void setRetryDelayHint(int retryDelayHint) {
		// There is no range check, so negative values are stored as given. Only 0 carries the
		// meaning "no recommendation".
		this.retryDelayHint = retryDelayHint;
	}

  /**
   * Returns the recommended delay (in seconds), if any, to wait between attempts. No retry delay hint
   * (i.e., 0) indicates that no recommendation is being made.
   *
   * @return the recommended delay (in seconds), indicated by this exception, to wait between attempts
   */

	public int getRetryDelayHint() {
		return retryDelayHint;
	}

    /**
     * Set the reason that prompted this exception
     *
     *@param retryReason The reason indicating why a retry is requested.
     */
    public void setRetryReason(String retryReason){
    this.retryReason = retryReason;
    }

    /**
     * Return the reason for requesting a retry
     *
     *@return String The reason for the retry
     */
    public String getRetryReason(){
    return this.retryReason;
    }

    /**
     * Return a hint for the cause of the request to retry the operation.
     *
     * @return a hint for the cause of the request to retry the operation
     */
    public String getRetryKey() {
        return retryKey;
    }
    /**
     * Set a hint for the cause of the request to retry the operation.
     *
     @param retryKey A hint for the cause of the request to retry the operation.
     */
    public void setRetryKey(String retryKey) {
        // This is an optional hint and may stay null. Nothing here checks or uses it.
        this.retryKey = retryKey;
    }

}
