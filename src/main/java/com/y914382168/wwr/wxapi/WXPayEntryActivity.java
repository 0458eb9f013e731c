/*
 * Receives WeChat payment results. An SDK handle built from the stored app ID parses each intent
 * that starts or re-enters the activity and calls back onResp, which broadcasts the error code
 * within this app and closes the screen.
 */
package com.y914382168.wwr.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWxPay.Util;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate, and onNewIntent relies on it already being set.
     */
    private IWXAPI mWxApi;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String appId = Util.getAppId(getApplicationContext());
        mWxApi = WXAPIFactory.createWXAPI(this, appId);
        mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {

        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest payment result.
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp)
    {
        Log.e("wxPay",resp.errCode+"");
        Log.e("wxPay",resp.errStr+"");
        Intent intent= new Intent();
        intent.putExtra("errCode",resp.errCode);
        // The action and the target package both come from this app's package name, so the result
        // goes only to this app's receivers for that action.
        intent.setAction(getPackageName()+".weixinpay");
        intent.setPackage(getPackageName());
        this.sendBroadcast(intent);
        finish();
    }

    @Override
    public void onReq(BaseReq req)
    {

    }
}
