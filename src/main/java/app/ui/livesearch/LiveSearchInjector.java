/*
 * The Hilt component contract that injects dependencies into the live search dialog fragment.
 */
package app.ui.livesearch;

public interface LiveSearchInjector {
  void injectInto(final LiveSearchDialogFragment fragment);
}
