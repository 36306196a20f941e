// Stand-in for Apache HttpCore's org.apache.http.Header (httpcomponents), which android-all lacks.
package org.apache.http;

/** A name and value of an HTTP header. */
public interface Header {
    String getName();

    String getValue();
}
