// Stand-in for the OTP view library (com.github.mukeshsolanki:android-otpview-pinview), which no
// registry here serves: the completion callback, as the app implements it.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
