/*
 * Stand-in for the smapps ad SDK (not to be had here): what a MIDlet hands
 * GetFullScreenAdd, called back when the start or end ad is done.
 */
package smapps;

public interface FullScreenAdsObserver {

	void startMainApp();

	void ExisMainApp();
}
