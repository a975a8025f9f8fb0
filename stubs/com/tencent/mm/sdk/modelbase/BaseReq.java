package com.tencent.mm.sdk.modelbase;

/** Stand-in for WeChat's SDK (a billing service): a request from WeChat. */
public abstract class BaseReq {
}
