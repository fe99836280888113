/*
 * Checks Act_Signal: it finishes at once and starts a FlutterActivity whose cached engine
 * "my_engine_id" is sent getDataModule22 with the user's token and the action. A sendDataToNative
 * call from Dart on your_channel_name2 then opens Act_Support for the category it carries. Once
 * the Flutter activity is destroyed, the same message starts nothing.
 */
package garvidor.companyapp.training.Base_Partion.Channel;

import android.content.Intent;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.Map;

import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_Signal;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Act_Support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SignalTest extends ChannelTestBase {

    @Test
    public void theSignalModuleGetsItsActionAndOpensASupportCategory() {
        signIn();
        Act_Signal signal = Robolectric.buildActivity(Act_Signal.class,
                new Intent().putExtra("action_type", "signal_channel").putExtra("action_value", "v1")).setup().get();
        // The launcher only hands over to the Flutter screen, so it finishes during setup.
        assertTrue(signal.isFinishing());
        Intent flutter = nextActivity();
        assertEquals("io.flutter.embedding.android.FlutterActivity", flutter.getComponent().getClassName());
        BinaryMessenger messenger = FlutterEngineCache.getInstance().get("my_engine_id").getDartExecutor().getBinaryMessenger();
        MethodCall sent = messenger.getCallsToDart().get(0);
        assertEquals("getDataModule22", sent.method);
        // The token is the signed-in user's, tok-user-1.
        assertEquals("tok-user-1", ((Map<?, ?>) sent.arguments).get("api_token"));
        assertEquals("signal_channel", ((Map<?, ?>) sent.arguments).get("action_type"));

        MethodCall fromDart = new MethodCall("sendDataToNative", Collections.singletonMap("parameter", "cat-7"));
        // The reply's results are ignored; only the started activity is checked.
        MethodChannel.Result reply = new MethodChannel.Result() {
            public void success(Object result) { }
            public void error(String code, String message, Object details) { }
            public void notImplemented() { }
        };
        messenger.handleMessageFromDart("your_channel_name2", fromDart, reply);
        Intent support = nextActivity();
        assertEquals(Act_Support.class.getName(), support.getComponent().getClassName());
        assertEquals("cat-7", support.getStringExtra("category_uuid"));

        // the Flutter screen's close ends its engine, whose handler held the finished launcher
        Robolectric.buildActivity(FlutterActivity.class, flutter).setup().destroy();
        messenger.handleMessageFromDart("your_channel_name2", fromDart, reply);
        // null means no activity was started by the second message.
        assertNull(nextActivity());
    }
}
