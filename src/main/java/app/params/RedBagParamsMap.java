package app.params;

import app.http.core.params.RequestParams;

/**
 * The form fields of a request to the room / red-bag API (name -> value).
 */
public class RedBagParamsMap extends RequestParams {
}
