package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for WeChat's SDK, a billing service that is not rebuilt here: every intent it handles
 * is answered with a payment response (type 5) that is not paid (errCode -2, cancelled).
 */
public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean handleIntent(android.content.Intent intent, IWXAPIEventHandler handler) {
				BaseResp resp = new BaseResp() {
					@Override
					public int getType() {
						return 5;
					}
				};
				resp.errCode = -2;
				handler.onResp(resp);
				return true;
			}
		};
	}
}
