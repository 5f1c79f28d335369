// Stand-in for Mob SMSSDK's cn.smssdk.EventHandler: receives SMSSDK results (extended by
// ForgetPwd1SmsEventHandler and PhoneRegisterSmsEventHandler).
package cn.smssdk;

public class EventHandler {
    /** result is SMSSDK.RESULT_COMPLETE, or else data is a Throwable whose message is JSON with a "status" code. */
    public void afterEvent(int event, int result, Object data) {
    }
}
