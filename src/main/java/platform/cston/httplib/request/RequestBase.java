/*
 * Declares no members, so AuthManager inherits no state or behavior from it.
 */
package platform.cston.httplib.request;

public abstract class RequestBase {}
