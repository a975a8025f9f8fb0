package com.tencent.mm.sdk.modelbase;

/** Stand-in for WeChat's SDK (a billing service): a response from WeChat; errCode 0 is success. */
public abstract class BaseResp {
	/**
	 * Only errCode is kept here; the SDK's BaseResp also carries errStr and a transaction.
	 */
	public int errCode;

	public abstract int getType();
}
