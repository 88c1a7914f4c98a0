package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.disney.id.android.OneID;
import com.dorvolin.footytips.adobeanalytics.AdobeAnalyticsModule;
import com.dorvolin.footytips.customtemplatead.CustomTemplateAdModule;
import com.dorvolin.footytips.oneid.OneIDModule;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's React Native example: does React Native's part for the three native modules (the
 * React Native version's OneID, Adobe Analytics and custom template ad modules) with the React
 * Native stand-in, and no more. It creates them with a React context, as their packages would,
 * calls their methods as the JavaScript side does, and prints each promise's outcome and each
 * event sent to JavaScript (and what Adobe's core tracked). Not a test of its own (surefire runs
 * it only when named with -Dtest=ReactModulesRun). The OneID stand-in signs in ada-token, a user of
 * stubs/server/seed.json.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactModulesRun {
    private int logsShown;

    @Test
    public void run() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        context.setCurrentActivity(activity);
        OneIDModule oneId = new OneIDModule(context);
        AdobeAnalyticsModule adobe = new AdobeAnalyticsModule(context);
        CustomTemplateAdModule ads = new CustomTemplateAdModule(context);
        logsShown = ShadowLog.getLogs().size();

        System.setProperty(OneID.PROPERTY_ACCOUNT, "ada-token");
        try {
            call(oneId.getName() + ".initialize()", oneId::initialize);
            call(oneId.getName() + ".launchLogin()", oneId::launchLogin);
            call(oneId.getName() + ".isLoggedIn()", oneId::isLoggedIn);
            call(oneId.getName() + ".getToken()", oneId::getToken);
            call(oneId.getName() + ".logout()", oneId::logout);
            call(oneId.getName() + ".getToken()", oneId::getToken);
        } finally {
            System.clearProperty(OneID.PROPERTY_ACCOUNT);
        }

        WritableMap tipData = Arguments.createMap();
        tipData.putString("league", "afl");
        tipData.putString("round", "1");
        call(adobe.getName() + ".initialize(\"footytips-app-id\")", null, () -> adobe.initialize("footytips-app-id"));
        call(adobe.getName() + ".trackAction(\"tip submitted\", " + tipData + ")", null,
                () -> adobe.trackAction("tip submitted", tipData));
        call(adobe.getName() + ".trackState(\"tipping\", " + tipData + ")", null,
                () -> adobe.trackState("tipping", tipData));

        WritableMap targeting = Arguments.createMap();
        targeting.putString("league", "afl");
        targeting.putDouble("round", 1);
        WritableMap config = Arguments.createMap();
        config.putString("adUnitId", "/footytips/home");
        config.putMap("targeting", targeting);
        config.putString("contentURL", "footytips://deep-link/home");
        config.putBoolean("excludeGamblingCategories", true);
        call(ads.getName() + ".loadAd(" + config + ")", promise -> ads.loadAd(config, promise));
        call(ads.getName() + ".performClick(\"defaultURL\")", promise -> ads.performClick("defaultURL", promise));
        call(ads.getName() + ".recordImpression()", ads::recordImpression);
        call(ads.getName() + ".fireImpressionPixel(null)", promise -> ads.fireImpressionPixel(null, promise));
        call(ads.getName() + ".destroy()", ads::destroy);
    }

    private void call(String call, Consumer<Promise> method) {
        Promise promise = new Promise();
        call(call, promise, () -> method.accept(promise));
    }

    /** Makes the call, lets the main thread run what it posted, then prints what came of it. */
    private void call(String call, Promise promise, Runnable method) {
        method.run();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(call + (promise == null ? "" : " -> " + outcome(promise)));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (ShadowLog.LogItem item : logs.subList(logsShown, logs.size())) {
            if (item.tag.equals("ReactNativeJS")) {
                System.out.println("    event to JS: " + item.msg);
            } else if (item.tag.equals("AdobeMobileCore")) {
                System.out.println("    Adobe core: " + item.msg);
            }
        }
        logsShown = logs.size();
    }

    private static String outcome(Promise promise) {
        if (!promise.isSettled()) {
            return "pending";
        }
        return promise.getCode() == null ? "resolved " + promise.getValue()
                : "rejected " + promise.getCode() + ": " + promise.getMessage();
    }
}
