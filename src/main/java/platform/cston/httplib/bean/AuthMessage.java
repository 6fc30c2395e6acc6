/*
 * Bundles a code, a message and a success flag; the constructor copies the three arguments as
 * given, and all three fields stay public and writable.
 */
package platform.cston.httplib.bean;

public class AuthMessage {
    public String mcode;
    public String mMessage;
    public boolean AuthIsSuccess;

    public AuthMessage(String code, String message, boolean isSucces) {
        mcode = code;
        mMessage = message;
        AuthIsSuccess = isSucces;
    }


}
