package app.heartbeat;

/** An interface to log and get the heart beat information. */
public interface HeartBeatChecker {

  /**
   * Records the heart beat for the relevant sub-sdk and for common-requests.
   *
   * <p>It stores the current time if it records for the first time.
   *
   * @param loggingId The logging id of the sdk that needs to record heartbeat.
   * @return The heart beat code for the corresponding sdk.
   */
  int check(String loggingId);
}
