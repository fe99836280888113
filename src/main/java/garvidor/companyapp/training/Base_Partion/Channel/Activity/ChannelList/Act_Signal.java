/*
 * Opens a Flutter screen from native code. It takes the Flutter engine cached under ENGINE_ID, or
 * starts a new one on the default Dart entrypoint and caches it. It then registers a
 * method-channel handler and sends the saved API token and the intent's action extras to Dart.
 * Finally it opens a FlutterActivity on that cached engine and finishes itself. A sendDataToNative
 * call from Dart opens the support screen for the given category. The steps in onCreate must stay
 * in this order, because the FlutterActivity is built from the cache entry.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Act_Support;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Act_Signal extends FlutterActivity {
    private static final String ENGINE_ID = "my_engine_id";

    /**
     * This name must match the channel the Dart side uses, since calls in both directions go
     * through it.
     */
    private static final String CHANNEL = "your_channel_name2"; // نام کانال مشابه به سمت Flutter
    private String action_type="";
    private String action_value="";

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_framlayout);
        ButterKnife.bind(this);



         // Either extra is null when the launching intent does not carry it, and that null is what
         // goes into the map sent to Dart.
         action_type = getIntent().getStringExtra("action_type");
         action_value = getIntent().getStringExtra("action_value");
        ClsSharedPreference clsSharedPreference=new ClsSharedPreference(this);

        // Reusing a cached engine keeps its running Dart state, so the entrypoint is not started a
        // second time.
        FlutterEngine flutterEngine = FlutterEngineCache.getInstance().get(ENGINE_ID);
        if (flutterEngine == null) {
            // اگر موتور وجود ندارد، یک موتور جدید ایجاد کنید
            flutterEngine = new FlutterEngine(this);
            flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
            FlutterEngineCache.getInstance().put(ENGINE_ID, flutterEngine);
        }

        // The handler is attached to the engine's messenger, so it stays active for the Flutter
        // screen opened below, which shares this engine.
        MethodChannel methodChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL);
        methodChannel.setMethodCallHandler(
                (call, result) -> {
                    if (call.method.equals("sendDataToNative")) {
                        // The argument is null if Dart omits parameter, and it is passed on to
                        // Act_Support as category_uuid unchanged.
                        String receivedString = call.argument("parameter");

                        Intent intent = new Intent(Act_Signal.this, Act_Support.class);
                        intent.putExtra("category_uuid", receivedString);
                        startActivity(intent);

                        // ارسال نتیجه به Flutter (در صورت نیاز)
                        result.success(null);
                    } else {
                        // روش ناشناخته
                        result.notImplemented();
                    }
                }
        );



        // The data is sent before the Flutter screen starts. If the Dart side has not yet set a
        // handler for getDataModule22, the notImplemented callback below runs.
        sendDataToFlutter(methodChannel,clsSharedPreference);
        // destroyEngineWithActivity(true) ties the engine's life to the new Flutter screen, and
        // finish removes this activity from the back stack, so going back from Flutter skips it.
        startActivity(FlutterActivity.withCachedEngine(ENGINE_ID).destroyEngineWithActivity(true).build(this));
        finish();
    }

    private void sendDataToFlutter(MethodChannel methodChannel, ClsSharedPreference clsSharedPreference) {
        // اطلاعاتی که می‌خواهید به Flutter ارسال کنید را در یک HashMap قرار دهید
        HashMap<String, Object> data = new HashMap<>();
        data.put("api_token", clsSharedPreference.get_api_token());
        data.put("action_type", action_type);
        data.put("action_value", action_value);

        // ارسال داده به Flutter
        methodChannel.invokeMethod("getDataModule22", data, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                System.out.println("Data sent to Flutter successfully.");
            }

            @Override
            public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                // در صورت وجود خطا
                System.out.println("Error sending data to Flutter: " + errorMessage);
            }

            @Override
            public void notImplemented() {
                // وقتی Flutter متد مورد نظر را پیاده‌سازی نکرده باشد
                System.out.println("Method 'getDataModule22' not implemented in Flutter.");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy","FlutterEngineCache.getInstance().remove(ENGINE_ID)");
        // Only the cache entry is dropped here; the engine is destroyed with the Flutter screen that
        // uses it. The next launch finds no entry, so it builds and caches a new engine.
        FlutterEngineCache.getInstance().remove(ENGINE_ID);
    }


    @OnClick(R.id.iv_back)
    public void Back() {
        onBackPressed();
    }

}
