package com.valnezo.net.auth;

import com.valnezo.a.codec.StreamUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * This is the parser used by a HttpRequest to extract data from the response
 * InputStream. It has a default parser which reads the response as text, and
 * leaves any other parsing job to implementors.
 */
public interface ResponseParser<C>
{
    /**
     * Reads the whole stream as text.
     */
    ResponseParser<String> STRING_PARSER = is -> StreamUtils.readText(is);

    C handleResponseStream(InputStream is) throws IOException;
}
