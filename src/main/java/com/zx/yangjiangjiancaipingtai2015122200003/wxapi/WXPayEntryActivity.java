/*
 * Receives WeChat payment results. onCreate builds an IWXAPI from the app's configured WeChat app
 * id and passes it the launching intent, which leads to a call back into onReq or onResp. For a
 * payment response, onResp hands the error code to the static callback. If no app id is
 * configured, the activity closes at once.
 */
package com.zx.yangjiangjiancaipingtai2015122200003.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zx.yangjiangjiancaipingtai2015122200003.application.AppData;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI wxApi;
	
	/**
	 * Static, so every instance shares one callback. It must be set before the payment returns,
	 * and it stays set after a result is delivered.
	 */
	public static PayCallback payCallback;
	
	public static void setPayCallback(PayCallback payCallback) {
		WXPayEntryActivity.payCallback = payCallback;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppData.getInstance().appInfo.getWeixin_APP_ID() != null)
        	wxApi = WXAPIFactory.createWXAPI(this, AppData.getInstance().appInfo.getWeixin_APP_ID());
        
        if (wxApi != null)
        	wxApi.handleIntent(getIntent(), this);
        else
        	finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5: response type of a WeChat payment
		if (resp.getType() == 5) {
			if (payCallback != null) {
				payCallback.onResult(resp.errCode);
			}
	     }
		// Runs for every response type, so this screen never stays open.
		finish();
	}
	
	public interface PayCallback {
		void onResult(int payResult);
	}
}
