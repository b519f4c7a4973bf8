/*
 * Stand-in for the smapps ad SDK (not to be had here): the callback a canvas
 * gives the ads. See Advertisements.
 */
package smapps;

public interface AdvertisementsListner {

	void advertisementsCallBack(int code);

	void doRepaint();
}
