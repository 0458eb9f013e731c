/*
 * Simulates a WeChat pay reply by letting MMessageActV2 build the launch intent from a PayResp,
 * then starts WXPayEntryActivity with it. The test checks that the activity rebroadcasts the
 * result code inside its own package and finishes.
 */
package com.y914382168.wwr.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    @Test
    public void relaysPayResultAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        // -2 differs from the getIntExtra default of 0 checked below, so a missing extra fails the
        // test.
        resp.errCode = -2;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, args);
        // Robolectric records the launch instead of starting anything, so this retrieves the
        // intent that send produced.
        Intent fromWeChat = shadowOf(app).getNextStartedActivity();

        // Only create() is driven, so the broadcast and finish must both happen during creation.
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).create().get();

        // Index 0 assumes nothing else was broadcast earlier in this test.
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(app.getPackageName() + ".weixinpay", sent.getAction());
        assertEquals(app.getPackageName(), sent.getPackage());
        assertEquals(-2, sent.getIntExtra("errCode", 0));
        assertTrue(activity.isFinishing());
    }
}
