/*
 * Stand-in for the Inneractive banner SDK: a plain view that reaches no network and shows no ad.
 * Once its listener is set, it reports on the main thread that no ad came.
 */
package com.inneractive.api.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import java.util.Hashtable;

public class InneractiveAd extends LinearLayout {

	public enum IaAdType {
		Banner
	}

	public enum IaOptionalParams {
		Key_Age, Key_OptionalAdHeight, Key_OptionalAdWidth
	}

	public InneractiveAd(Context context, String appId, IaAdType adType,
			int refreshSeconds, Hashtable<IaOptionalParams, String> metaData) {
		super(context);
	}

	public void setInneractiveListener(final InneractiveAdListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onIaAdFailed();
			}
		});
	}
}
