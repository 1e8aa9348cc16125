/*
 * Reads a remote state as a status message, active flag and progress.
 */
package app.model;

public interface HasRemoteState {
  ProtoMessage getStatus();

  boolean isActive();

  int getProgress();
}
