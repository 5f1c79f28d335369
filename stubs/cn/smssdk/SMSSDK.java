// Stand-in for Mob SMSSDK (cn.smssdk.SMSSDK): SMS verification codes. No SMS is sent: a 4-digit
// code is issued per phone and kept here (tests read it with issuedCode(phone)); submit checks it.
// Results go to the registered EventHandlers as the callers expect (ForgetPWD1Activity,
// PhoneRegisterActivity and their handlers): an error is a Throwable whose message is JSON
// {"status":468} (wrong code).
package cn.smssdk;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int RESULT_COMPLETE = 1;
    private static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 1;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 2;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<EventHandler>();
    private static final Map<String, String> codes = new ConcurrentHashMap<String, String>();
    private static final Random random = new Random();

    public static void initSDK(Context context, String appKey, String appSecret) {
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }

    /** Issues a new code for the phone. */
    public static void getVerificationCode(String country, String phone) {
        codes.put(phone, String.format("%04d", random.nextInt(10000)));
        afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
    }

    /** Checks code against the one issued for the phone. */
    public static void submitVerificationCode(String country, String phone, String code) {
        if (code != null && code.equals(codes.get(phone))) {
            afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, null);
        } else {
            afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR,
                    new Throwable("{\"status\":468,\"detail\":\"verification code is wrong\"}"));
        }
    }

    /** The code last issued for the phone, or null (for tests: the SMS they would read). */
    public static String issuedCode(String phone) {
        return codes.get(phone);
    }

    private static void afterEvent(int event, int result, Object data) {
        for (EventHandler handler : handlers) {
            handler.afterEvent(event, result, data);
        }
    }
}
