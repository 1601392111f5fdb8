/*
 * Stand-in for the Inneractive banner SDK: the callbacks that a banner reports to the app.
 */
package com.inneractive.api.ads;

public interface InneractiveAdListener {

	void onIaAdClicked();

	void onIaAdExpand();

	void onIaAdExpandClosed();

	void onIaAdFailed();

	void onIaAdReceived();

	void onIaAdResize();

	void onIaAdResizeClosed();

	void onIaDefaultAdReceived();

	void onIaDismissScreen();
}
