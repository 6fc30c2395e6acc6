package platform.cston.httplib.auth;

/**
 * Mutable holder for one session's code, message and credentials; every field starts null and
 * each is set on its own.
 */
public final class AuthSession {

    private String code;

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    private String message;

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    private AuthSession.Credentials info;

    public final AuthSession.Credentials getInfo() {
        return this.info;
    }

    public final void setInfo(AuthSession.Credentials info) {
        this.info = info;
    }

    /**
     * openId, token and carId are public fields, stored as assigned with no checks.
     */
    public static final class Credentials {

        public String openId;
        public String token;
        public String carId;
    }
}
