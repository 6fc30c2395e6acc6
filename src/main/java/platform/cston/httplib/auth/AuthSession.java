package platform.cston.httplib.auth;

/**
 * Mutable holder for one session's token, user name and credentials; every field starts null and
 * each is set on its own.
 */
public final class AuthSession {

    private String token;

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    private String userName;

    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    private AuthSession.Credentials info;

    public final AuthSession.Credentials getInfo() {
        return this.info;
    }

    public final void setInfo(AuthSession.Credentials info) {
        this.info = info;
    }

    /**
     * Key, secret and signature are public fields, stored as assigned with no checks.
     */
    public static final class Credentials {

        public String key;
        public String secret;
        public String signature;
    }
}
