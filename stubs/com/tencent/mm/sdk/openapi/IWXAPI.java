package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/** Stand-in for WeChat's SDK (a billing service). */
public interface IWXAPI {
	/**
	 * Only handleIntent is declared; the SDK's IWXAPI also has registerApp, sendReq and others.
	 */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
